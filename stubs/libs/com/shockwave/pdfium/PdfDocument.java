/* Stand-in for the PDFium binding's document types that the app names (see PDFView). */
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    /**
     * Only title and author, without getters; the library's Meta also has subject, keywords,
     * creator, producer, dates.
     */
    public static class Meta {
        String title, author;

        public Meta(String title, String author) {
            this.title = title;
            this.author = author;
        }
    }

    public static class Bookmark {
        private final String title;
        private final long pageIdx;
        private final List<Bookmark> children = new ArrayList<>();

        public Bookmark(String title, long pageIdx) {
            this.title = title;
            this.pageIdx = pageIdx;
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
