/*
 * String keys that name app features, pages and popups, presumably so callers can tag reports or
 * per-feature settings with a fixed identifier. Every constant holds its own field name as its
 * value, except HOME_EBTER_POPUP. Callers compare or store these strings directly, so changing a
 * value changes the key that gets stored or sent, even when the field name stays the same. The
 * class has no methods and no state; it only groups the values in one place.
 */
package com.seldeno.adlibrary.finishpage.ad;

public class FunctionType {
    /**
     * The field name is spelled differently from its value, so anything matching on the stored or
     * sent string must use "HOME_ENTER_POPUP", not the field name.
     */
    public static final String HOME_EBTER_POPUP = "HOME_ENTER_POPUP";//首页进入弹窗
    public static final String FUNCTION_CHAT_AI = "FUNCTION_CHAT_AI";//AI工具箱

    public static final String FUNCTION_HOME = "FUNCTION_HOME";//首页

    public static final String FUNCTION_CDSC = "FUNCTION_CDSC";

    /**
     * Keys for image and PDF conversion, scanning, reading and recovery features; each value is
     * the field name as written.
     */
    public static final String FUNCTION_IMAGE_PDF = "FUNCTION_IMAGE_PDF";//图片转pdf
    public static final String FUNCTION_IMAGE_WORD = "FUNCTION_IMAGE_WORD";//图片转word
    public static final String FUNCTION_PRINT_PDF = "FUNCTION_PRINT_PDF";//拍照打印
    public static final String FUNCTION_DOCUMENT_SCANNING = "FUNCTION_DOCUMENT_SCANNING";//文档扫描
    public static final String FUNCTION_PDF_FORMAT = "FUNCTION_PDF_FORMAT";//pdf转格式
    public static final String FUNCTION_PDF_READING = "FUNCTION_PDF_READING";//pdf阅读
    public static final String FUNCTION_WX_ZPHF = "FUNCTION_WX_ZPHF";//微信照片恢复
    public static final String FUNCTION_WX_VIDEO_ZPHF = "FUNCTION_WX_VIDEO_ZPHF";//微信视频恢复
    public static final String FUNCTION_MY_DOCUMENT = "FUNCTION_MY_DOCUMENT";//我的文件
    public static final String FUNCTION_SCAN_OCR_SAVE = "FUNCTION_SCAN_OCR_SAVE";//扫码并保存

    /**
     * Further conversion, extraction and recovery keys; the spelling of FUNCTION_TEXT_EXTRACTIO is
     * kept the same in its value, so it must not be corrected on one side only.
     */
    public static final String FUNCTION_QQ_ZPHF = "FUNCTION_QQ_ZPHF";//QQ照片恢复
    public static final String FUNCTION_TEXT_EXTRACTIO = "FUNCTION_TEXT_EXTRACTIO";//文字提取
    public static final String FUNCTION_PDF_MERGE_FORMAT = "FUNCTION_PDF_MERGE_FORMAT";//PDF合并
    public static final String FUNCTION_PDF_TO_WORD_FORMAT = "FUNCTION_PDF_TO_WORD_FORMAT";//PDF转为word
    public static final String FUNCTION_PDF_TO_WORD_EDIT = "FUNCTION_PDF_TO_WORD_EDIT";//PDF转为word(编辑)
    public static final String FUNCTION_PDF_TO_PIC_FORMAT = "FUNCTION_PDF_TO_PIC_FORMAT";//PDF转为图片
    public static final String FUNCTION_VIDEO_TEXT_COPY = "FUNCTION_VIDEO_TEXT_COPY"; //视频文案复制
    public static final String FUNCTION_ZPHF = "FUNCTION_ZPHF";//照片恢复
    public static final String FUNCTION_VIDEO_ZPHF = "FUNCTION_VIDEO_ZPHF";//视频恢复
    public static final String FUNCTION_HTB = "FUNCTION_HTB";
    public static final String FUNCTION_GQWL = "FUNCTION_GQWL";
    public static final String FUNCTION_JJGQWL = "FUNCTION_JJGQWL";
    public static final String FUNCTION_GRZX = "FUNCTION_GRZX";//个人中心页面弹窗
    public static final String FUNCTION_PHOTO_TRANSLATE = "FUNCTION_PHOTO_TRANSLATE";//拍照翻译

    public static final String FUNCTION_BXX = "FUNCTION_BXX";//包学习

    public static final String FUNCTION_EXAM_TOHANDWRITING = "FUNCTION_EXAM_TOHANDWRITING";//试卷转手写
    public static final String FUNCTION_HOME_COUPON_POPUP = "FUNCTION_HOME_COUPON_POPUP";//首页领券弹窗

    /**
     * Keys for the photo enhancement and restoration features, all sharing the FUNCTION_HD_
     * prefix.
     */
    public static final String FUNCTION_HD_FACE = "FUNCTION_HD_FACE";//照片高清
    public static final String FUNCTION_HD_THUMBNAIL = "FUNCTION_HD_THUMBNAIL";//缩略图
    public static final String FUNCTION_HD_DAMAGEDPHOTOS = "FUNCTION_HD_DAMAGEDPHOTOS";//老照片修复
    public static final String FUNCTION_HD_OLDPHOTO = "FUNCTION_HD_OLDPHOTO";//AI 上色
    public static final String FUNCTION_HD_REPAIR = "FUNCTION_HD_REPAIR";//AI 修复
    public static final String FUNCTION_HD_BLURRYIMAGE = "FUNCTION_HD_BLURRYIMAGE";//AI 高清模糊
    public static final String FUNCTION_HD_ACCLERATE_SPEED_MIN = "FUNCTION_HD_ACCLERATE_SPEED_MIN";//加速压缩大图
    /**
     * Coupon keys for the download page and the message center.
     */
    public static final String FUNCTION_PREFERETIA = "FUNCTION_PREFERETIA";//下载页券
    public static final String FUNCTION_PREFERETIA_MESSAGE = "FUNCTION_PREFERETIA_MESSAGE";//消息中心领券
    public static final String FUNCTION_HOME_RESTORE_FUNC = "FUNCTION_HOME_RESTORE_FUNC";

    public static final String FUNCTION_CROWN_ICON = "FUNCTION_CROWN_ICON";//皇冠

    public static final String FUNCTION_REMOVEWATERMARK = "FUNCTION_REMOVEWATERMARK";//去水印
    /**
     * Keys used when the paid feature is not yet active, split into a general variant and a
     * home-page variant.
     */
    public static final String FUNCTION_HD_UNPAID = "FUNCTION_HD_UNPAID";//未开通时使用
    public static final String FUNCTION_HD_HOME_UNPAID = "FUNCTION_HD_HOME_UNPAID";//首页未开通时使用
    /**
     * This is the only key with a PAGE_ prefix instead of FUNCTION_.
     */
    public static final String PAGE_TRIAL_RETENTION_POPUP = "PAGE_TRIAL_RETENTION_POPUP";//会员试用挽留弹窗
}
