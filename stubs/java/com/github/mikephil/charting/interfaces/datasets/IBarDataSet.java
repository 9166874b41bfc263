// TEMP skeleton (clean helper, untracked)
package com.github.mikephil.charting.interfaces.datasets;

public class IBarDataSet {
}
