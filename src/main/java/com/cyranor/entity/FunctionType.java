/*
 * Integer codes for function kinds; the IntDef annotation lets lint check that an int marked
 * FunctionType holds only these values. The codes are not contiguous: 7 to 20 and 30 to 34 are
 * used, and 21 to 29 are not. The declaration order also differs from the numeric order.
 */
package com.cyranor.entity;

import androidx.annotation.IntDef;

/**
 * Lists all nineteen constants. A new constant has to be added both here and as a field below, or
 * lint will reject it.
 */
@IntDef({   FunctionType.FUNCTION_TYPE_BEAUTY, FunctionType.FUNCTION_TYPE_CARTOON,FunctionType.FUNCTION_TYPE_CAMERA,FunctionType.FUNCTION_TYPE_WALLER,FunctionType.FUNCTION_TYPE_PUZZLE,
        FunctionType.FUNCTION_TYPE_SMART,FunctionType.FUNCTION_TYPE_GRAFFITI,FunctionType.FUNCTION_TYPE_FACE,FunctionType.FUNCTION_TYPE_NEW_GRAFFITI,
        FunctionType.FUNCTION_TYPE_STICKER,FunctionType.FUNCTION_TYPE_FILTER,FunctionType.FUNCTION_TYPE_TEXT,FunctionType.FUNCTION_TYPE_MOSAIC,FunctionType.FUNCTION_TYPE_PERSON_BEAUTY,
        FunctionType.FUNCTION_TYPE_FAST,FunctionType.FUNCTION_TYPE_REPAIR,FunctionType.FUNCTION_TYPE_CARTOON_HEAD, FunctionType.FUNCTION_TYPE_SKIN,FunctionType.FUNCTION_TYPE_WX_VIDEO_SHOW})
public @interface FunctionType {

    int FUNCTION_TYPE_WALLER = 9;
    int FUNCTION_TYPE_PUZZLE = 10;
    int FUNCTION_TYPE_SMART = 11;
    int FUNCTION_TYPE_GRAFFITI = 12;
    int FUNCTION_TYPE_FACE = 13;
    int FUNCTION_TYPE_BEAUTY = 14;
    int FUNCTION_TYPE_NEW_GRAFFITI = 15;
    int FUNCTION_TYPE_STICKER = 16;
    int FUNCTION_TYPE_FILTER = 17;
    int FUNCTION_TYPE_TEXT = 18;
    int FUNCTION_TYPE_MOSAIC = 19;
    int FUNCTION_TYPE_PERSON_BEAUTY = 20;
    int FUNCTION_TYPE_CAMERA = 8;
    int FUNCTION_TYPE_CARTOON = 7;
    int FUNCTION_TYPE_REPAIR = 31;
    int FUNCTION_TYPE_FAST = 30;
    int  FUNCTION_TYPE_CARTOON_HEAD = 32;
    int  FUNCTION_TYPE_SKIN = 33;
    int  FUNCTION_TYPE_WX_VIDEO_SHOW = 34;
}
