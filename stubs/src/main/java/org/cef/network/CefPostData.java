// Stand-in for the embedded browser's CefPostData: the body of a request as a list of elements.
package org.cef.network;

import java.util.Vector;

public class CefPostData {
    private final Vector<CefPostDataElement> elements = new Vector<>();

    public static CefPostData create() {
        return new CefPostData();
    }

    public int getElementCount() {
        return elements.size();
    }

    public void getElements(Vector<CefPostDataElement> elements) {
        elements.addAll(this.elements);
    }

    public boolean addElement(CefPostDataElement element) {
        return elements.add(element);
    }
}
