/*
 * Defines a flat set of public string constants that name function or page types, grouped loosely
 * by the prefixes and suffixes in their names. The class holds no state and no methods, so callers
 * use the constants directly, for example to fill a string-typed field or to compare against one
 * with equals. Each is a static final String set from a literal, so Java inlines its value into
 * every class that refers to it, and a changed value only reaches those classes after they are
 * recompiled.
 */
package com.seldeno.adlibrary.finishpage.ad;

public class FunctionInfoType {

    /**
     * These three keys carry no FUNCTIONINFOTYPE_ prefix in name or value, so code that filters or
     * splits keys by that prefix will not match them.
     */
    public static final String OLD_PIC_RECOVERY = "OLD_PIC_RECOVERY";
    public static final String HIGH_DEFINITION_RECOVERY = "HIGH_DEFINITION_RECOVERY";
    public static final String REPAIR_PIC_ACCELERATE_SPEED_MIN_FUNC = "REPAIR_PIC_ACCELERATE_SPEED_MIN_FUNC";

    /**
     * From here on each value repeats its constant's name exactly, with one exception further
     * down; the value is what a receiver sees, so renaming a constant changes nothing at runtime
     * but editing a value changes the key itself.
     */
    public static final String FUNCTIONINFOTYPE_CDSC = "FUNCTIONINFOTYPE_CDSC";
    public static final String FUNCTIONINFOTYPE_BXX_PIC = "FUNCTIONINFOTYPE_BXX_PIC";
    public static final String FUNCTIONINFOTYPE_BXX_HOME = "FUNCTIONINFOTYPE_BXX_HOME";
    public static final String FUNCTIONINFOTYPE_HTB = "FUNCTIONINFOTYPE_HTB";

    public static final String FUNCTIONINFOTYPE_BXX_VIDEO = "FUNCTIONINFOTYPE_BXX_VIDEO";
    public static final String FUNCTIONINFOTYPE_CDSC_HOME = "FUNCTIONINFOTYPE_CDSC_HOME";

    public static final String FUNCTIONINFOTYPE_REMOVEWATERMARK = "FUNCTIONINFOTYPE_REMOVEWATERMARK";
    public static final String FUNCTIONINFOTYPE_CHAT_TO_PDF = "FUNCTIONINFOTYPE_CHAT_TO_PDF";
    public static final String FUNCTIONINFOTYPE_MERGE_PDF = "FUNCTIONINFOTYPE_MERGE_PDF";
    public static final String FUNCTIONINFOTYPE_PDF_TO_WORD_IS_EDIT = "FUNCTIONINFOTYPE_PDF_TO_WORD_IS_EDIT";
    public static final String FUNCTIONINFOTYPE_SCANOCR_TXT = "FUNCTIONINFOTYPE_SCANOCR_TXT";


    /**
     * The ZPHF keys come in PIC, BXX and HOME variants, with a separate DETAIL pair below; each is
     * a distinct string and must be matched on its own.
     */
    public static final String FUNCTIONINFOTYPE_ZPHF_PIC = "FUNCTIONINFOTYPE_ZPHF_PIC";
    public static final String FUNCTIONINFOTYPE_ZPHF_BXX = "FUNCTIONINFOTYPE_ZPHF_BXX";
    public static final String FUNCTIONINFOTYPE_ZPHF_HOME = "FUNCTIONINFOTYPE_ZPHF_HOME";

    public static final String FUNCTIONINFOTYPE_ZPHF_DETAIL_PIC = "FUNCTIONINFOTYPE_ZPHF_DETAIL_PIC";
    public static final String FUNCTIONINFOTYPE_ZPHF_DETAIL_BXX = "FUNCTIONINFOTYPE_ZPHF_DETAIL_BXX";
    public static final String FUNCTIONINFOTYPE_PREFERETIA = "FUNCTIONINFOTYPE_PREFERETIA";


    public static final String FUNCTIONINFOTYPE_HOME_FUNC_RESTORE_CIICK = "FUNCTIONINFOTYPE_HOME_FUNC_RESTORE_CIICK";
    /**
     * The value ends in CLICK while the constant name ends in CIICK, so the string stored or sent
     * is FUNCTIONINFOTYPE_HOME_CLICK and text matching must use that spelling, whereas the
     * restore-click key just above keeps CIICK in both name and value.
     */
    public static final String FUNCTIONINFOTYPE_HOME_CIICK = "FUNCTIONINFOTYPE_HOME_CLICK";
    public static final String FUNCTIONINFOTYPE_TEXT_EXTRACTIO_PDF = "FUNCTIONINFOTYPE_TEXT_EXTRACTIO_PDF";

    public static final String FUNCTIONINFOTYPE_TEXT_EXTRACTIO_WORD = "FUNCTIONINFOTYPE_TEXT_EXTRACTIO_WORD";

    public static final String FUNCTIONINFOTYPE_TEXT_EXTRACTIO_COPY = "FUNCTIONINFOTYPE_TEXT_EXTRACTIO_COPY";

    public static final String FUNCTIONINFOTYPE_HOME = "FUNCTIONINFOTYPE_HOME";


    /**
     * The crop key keeps the spelling BUTTO in both name and value, so any match against it must
     * use the text exactly as written.
     */
    public static final String FUNCTIONINFOTYPE_PREVIEW_PAGE_PRINT_PDF = "FUNCTIONINFOTYPE_PREVIEW_PAGE_PRINT_PDF";
    public static final String FUNCTIONINFOTYPE_PREVIEW_PAGE_EXPORT_PDF = "FUNCTIONINFOTYPE_PREVIEW_PAGE_EXPORT_PDF";
    public static final String FUNCTIONINFOTYPE_PREVIEW_PAGE_EXPORT_WORD = "FUNCTIONINFOTYPE_PREVIEW_PAGE_EXPORT_WORD";
    public static final String FUNCTIONINFOTYPE_PREVIEW_PAGE_TEXT_EXTRACTIO = "FUNCTIONINFOTYPE_PREVIEW_PAGE_TEXT_EXTRACTIO";
    public static final String FUNCTIONINFOTYPE_CROP_PAGE_OK_BUTTO = "FUNCTIONINFOTYPE_CROP_PAGE_OK_BUTTO";

    public static final String FUNCTIONINFOTYPE_PREVIEW_PAGE_SAVE_IMAGE = "FUNCTIONINFOTYPE_PREVIEW_PAGE_SAVE_IMAGE";
    public static final String FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW = "FUNCTIONINFOTYPE_UNLOCK_DIALOG_SHOW";

    /**
     * The restore keys pair a HOME and an INFO variant for each source prefix (WX, WX_VIDEO, QQ,
     * VIDEO), and the two video prefixes add INFO_PLAY keys.
     */
    public static final String FUNCTIONINFOTYPE_WX_ZPHF_HOME_RESTORE = "FUNCTIONINFOTYPE_WX_ZPHF_HOME_RESTORE";
    public static final String FUNCTIONINFOTYPE_WX_ZPHF_INFO_RESTORE = "FUNCTIONINFOTYPE_WX_ZPHF_INFO_RESTORE";

    public static final String FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_INFO_RESTORE = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_INFO_RESTORE";

    public static final String FUNCTIONINFOTYPE_QQ_ZPHF_HOME_RESTORE = "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_RESTORE";
    public static final String FUNCTIONINFOTYPE_QQ_ZPHF_INFO_RESTORE = "FUNCTIONINFOTYPE_QQ_ZPHF_INFO_RESTORE";

    public static final String FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_RESTORE = "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_RESTORE";
    public static final String FUNCTIONINFOTYPE_VIDEO_ZPHF_INFO_RESTORE = "FUNCTIONINFOTYPE_VIDEO_ZPHF_INFO_RESTORE";
    public static final String FUNCTIONINFOTYPE_VIDEO_ZPHF_INFO_PLAY = "FUNCTIONINFOTYPE_VIDEO_ZPHF_INFO_PLAY";

    public static final String FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_RESTORE = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_RESTORE";
    public static final String FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_INFO_PLAY = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_INFO_PLAY";


    public static final String FUNCTIONINFOTYPE_VIDEO_TEXT_COPY = "FUNCTIONINFOTYPE_VIDEO_TEXT_COPY";

    /**
     * The DELETE keys mirror the HOME and INFO split used by the restore keys.
     */
    public static final String FUNCTIONINFOTYPE_CDSC_HOME_DELETE = "FUNCTIONINFOTYPE_CDSC_HOME_DELETE";
    public static final String FUNCTIONINFOTYPE_CDSC_INFO_DELETE = "FUNCTIONINFOTYPE_CDSC_INFO_DELETE";

    public static final String FUNCTIONINFOTYPE_CDSC_DETAIL_CDSC = "FUNCTIONINFOTYPE_CDSC_DETAIL_CDSC";


    public static final String FUNCTIONINFOTYPE_ZPHF_HOME_DELETE = "FUNCTIONINFOTYPE_ZPHF_HOME_DELETE";
    public static final String FUNCTIONINFOTYPE_ZPHF_INFO_DELETE = "FUNCTIONINFOTYPE_ZPHF_INFO_DELETE";

    public static final String FUNCTIONINFOTYPE_WX_ZPHF_HOME_DELETE = "FUNCTIONINFOTYPE_WX_ZPHF_HOME_DELETE";
    public static final String FUNCTIONINFOTYPE_WX_ZPHF_INFO_DELETE = "FUNCTIONINFOTYPE_WX_ZPHF_INFO_DELETE";

    /**
     * For the WX_VIDEO, QQ and VIDEO prefixes the second delete key is spelled HOME_INFO_DELETE
     * rather than INFO_DELETE, in both name and value, so its text does not follow the plain ZPHF
     * and WX pattern above.
     */
    public static final String FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_DELETE = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_DELETE";
    public static final String FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_INFO_DELETE = "FUNCTIONINFOTYPE_WX_VIDEO_ZPHF_HOME_INFO_DELETE";

    public static final String FUNCTIONINFOTYPE_QQ_ZPHF_HOME_DELETE = "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_DELETE";
    public static final String FUNCTIONINFOTYPE_QQ_ZPHF_HOME_INFO_DELETE = "FUNCTIONINFOTYPE_QQ_ZPHF_HOME_INFO_DELETE";
    public static final String FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_DELETE = "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_DELETE";
    public static final String FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_INFO_DELETE = "FUNCTIONINFOTYPE_VIDEO_ZPHF_HOME_INFO_DELETE";


    public static final String FUNCTIONINFOTYPE_MAIN_BXX_BUTTON = "FUNCTIONINFOTYPE_MAIN_BXX_BUTTON";

    /**
     * These two keys share the GRZX prefix and differ only in their last segment.
     */
    public static final String FUNCTIONINFOTYPE_GRZX_HYTQ = "FUNCTIONINFOTYPE_GRZX_HYTQ";
    public static final String FUNCTIONINFOTYPE_GRZX_LJKT = "FUNCTIONINFOTYPE_GRZX_LJKT";

}
