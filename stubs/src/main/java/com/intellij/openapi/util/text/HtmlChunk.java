// Stand-in for the host IDE platform's HtmlChunk: pieces of HTML text.
package com.intellij.openapi.util.text;

public abstract class HtmlChunk {
  public static Element tag(String name) {
    return new Element(name, "");
  }

  public static HtmlChunk raw(String html) {
    return new Raw(html);
  }

  public static Element body() {
    return tag("body");
  }

  public static Element html() {
    return tag("html");
  }

  public Element wrapWith(Element element) {
    return element.addRaw(toString());
  }

  public static final class Element extends HtmlChunk {
    private final String name;
    private final String content;

    private Element(String name, String content) {
      this.name = name;
      this.content = content;
    }

    public Element addRaw(String raw) {
      return new Element(name, content + raw);
    }

    @Override
    public String toString() {
      return "<" + name + ">" + content + "</" + name + ">";
    }
  }

  private static final class Raw extends HtmlChunk {
    private final String html;

    private Raw(String html) {
      this.html = html;
    }

    @Override
    public String toString() {
      return html;
    }
  }
}
