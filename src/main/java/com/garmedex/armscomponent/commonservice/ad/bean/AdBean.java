/*
 * Empty ad data type with no fields, returned by AdService.getAdBean().
 */
package com.garmedex.armscomponent.commonservice.ad.bean;

public class AdBean {
}
