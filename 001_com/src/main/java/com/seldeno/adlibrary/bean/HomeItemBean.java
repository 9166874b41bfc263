// TEMP skeleton (clean helper, untracked)
package com.seldeno.adlibrary.bean;

public class HomeItemBean {
}
