package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
}
