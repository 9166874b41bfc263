// TEMP skeleton (clean helper, untracked)
package com.seldeno.adlibrary.view;

public class DislikeDialog {
}
