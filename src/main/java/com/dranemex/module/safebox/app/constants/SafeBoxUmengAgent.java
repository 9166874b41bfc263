/*
 * Declares an empty public class with no fields or methods beyond the default constructor.
 */
package com.dranemex.module.safebox.app.constants;

public class SafeBoxUmengAgent {

}
