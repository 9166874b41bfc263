/*
 * Type with no fields or methods, returned by VipProvider.
 */
package com.garmedex.armscomponent.commonservice.vip.bean2;

public class VipData {
}
