// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.scroll), whose renderer is Android-only native code (pdfium): the scroll handle type.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
