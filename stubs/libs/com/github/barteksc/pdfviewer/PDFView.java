/*
 * Plain stand-in for the PDF viewer, whose renderer is native PDFium built for devices and cannot
 * load on the JVM that Robolectric runs. It draws nothing: load() opens the asset, reads its page
 * count, outline and metadata with Apache PDFBox and calls the load listener with the page count.
 * A missing or broken asset is logged, not thrown.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private PdfDocument.Meta documentMeta;
    private List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDOutlineNode node, PDDocument document) throws IOException {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (node == null) return list;
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark(item.getTitle(), document.getPages().indexOf(item.findDestinationPage(document)));
            bookmark.getChildren().addAll(bookmarks(item, document));
            list.add(bookmark);
        }
        return list;
    }

    public class Configurator {
        private final String assetName;
        private OnLoadCompleteListener onLoadCompleteListener;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * The swipe argument is ignored here, as are the arguments of the next two setters; the
         * library's Configurator applies each of these options to the displayed pages.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /**
         * Runs on the calling thread, so the listener fires before load() returns; the library
         * decodes in the background and calls it afterwards.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                PDDocumentInformation info = document.getDocumentInformation();
                documentMeta = new PdfDocument.Meta(info.getTitle(), info.getAuthor());
                tableOfContents = bookmarks(document.getDocumentCatalog().getDocumentOutline(), document);
                if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(document.getNumberOfPages());
            } catch (IOException e) {
                Log.e("PDFView", "Cannot load " + assetName, e);
            }
        }
    }
}
