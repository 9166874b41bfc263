// TEMP skeleton (clean helper, untracked)
package com.garmedex.armscomponent.commonres.widget.cornerview;

public class MainCommonLoadingView {
}
