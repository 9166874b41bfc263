/*
 * Empty bean type that declares no fields or methods.
 */
package com.garmedex.armscomponent.commonservice.picrepair.bean;

public class PicRepairBean {
}
