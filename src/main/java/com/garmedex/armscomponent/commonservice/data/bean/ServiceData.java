/*
 * Type with no fields or methods, returned by DataProvider.
 */
package com.garmedex.armscomponent.commonservice.data.bean;

public class ServiceData {
}
