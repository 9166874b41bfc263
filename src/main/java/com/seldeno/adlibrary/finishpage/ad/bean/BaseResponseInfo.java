package com.seldeno.adlibrary.finishpage.ad.bean;

import com.seldeno.adlibrary.bean.BaseResponseData;

/**
 * Reply of the report endpoints: only the code and message.
 */
public class BaseResponseInfo extends BaseResponseData {
}
