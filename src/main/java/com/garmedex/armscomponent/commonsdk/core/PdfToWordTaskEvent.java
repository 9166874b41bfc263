package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message (tag "create_pdf_to_word_task_status"): a conversion task was created. */
public class PdfToWordTaskEvent {
}
