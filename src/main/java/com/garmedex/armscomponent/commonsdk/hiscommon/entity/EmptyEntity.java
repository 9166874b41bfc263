/*
 * Declares a class with no fields or methods of its own.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.entity;

public class EmptyEntity {
}
