package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message (tag "my_document_select_status"): a document was chosen. */
public class MyDocumentSelectEvent {
}
