/*
 * Loads an XML atlas from the app's assets and keeps its image elements by name; bitmaps are
 * decoded on first request and cached by file, so entries sharing one file decode it once. Call
 * loadAssets before getAssets or getRect, since both look names up in what it stored.
 */
package com.evravo.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * The art of one assets folder, listed in an XML atlas: each image entry has a name, its file in
 * the folder, and the left and top where it stands on the 720 x 1280 screen.
 */
public class BitmapLoader {
    private final Context context;
    /**
     * Set by loadAssets; image files are read relative to it.
     */
    private String folder;
    /**
     * Keyed by the name attribute; a later entry with the same name replaces an earlier one.
     */
    private final HashMap<String, Element> entries = new HashMap<String, Element>();
    private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public BitmapLoader(Context context) {
        this.context = context;
    }

    public void loadAssets(String folder, String xmlName)
            throws XPathExpressionException, ParserConfigurationException, SAXException, IOException {
        this.folder = folder;
        // The atlas is folder/xmlName inside assets, for example 5pk/5pk-en.xml.
        InputStream in = context.getAssets().open(folder + "/" + xmlName);
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } finally {
            // Closed in finally so a parse failure still releases the stream.
            in.close();
        }
        // Only image elements directly under the root atlas element are kept.
        NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath()
                .evaluate("/atlas/image", doc, XPathConstants.NODESET);
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            entries.put(e.getAttribute("name"), e);
        }
    }

    /** The entry's bitmap, decoded once; null for a name the atlas lacks. */
    public Bitmap getAssets(String name) {
        Element e = entries.get(name);
        if (e == null) return null;
        String file = e.getAttribute("file");
        // The cache key is the file, not the entry name.
        Bitmap bitmap = bitmaps.get(file);
        if (bitmap == null) {
            try {
                InputStream in = context.getAssets().open(folder + "/" + file);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException ex) {
                // A read failure returns null and caches nothing, so the next call tries again.
                return null;
            }
            bitmaps.put(file, bitmap);
        }
        return bitmap;
    }

    /** The entry's place on the screen, the size of its image. */
    public Rect getRect(String name) {
        Element e = entries.get(name);
        Bitmap bitmap = getAssets(name);
        int left = Integer.parseInt(e.getAttribute("left"));
        int top = Integer.parseInt(e.getAttribute("top"));
        // Size comes from the decoded bitmap: left 100 with an image 50 px wide gives right 150.
        return new Rect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }
}
