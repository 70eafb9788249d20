// Stand-in for the host IDE platform's AbstractPopup: a popup around a content panel; shown in a window of its own
// when not headless, otherwise only marked as shown.
package com.intellij.ui.popup;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupListener;
import com.intellij.openapi.ui.popup.LightweightWindowEvent;
import com.intellij.openapi.ui.popup.PopupShowOptions;
import com.intellij.openapi.ui.popup.PopupShowOptionsBuilder;
import com.intellij.ui.CaptionPanel;
import com.intellij.ui.awt.RelativePoint;

import org.jetbrains.annotations.NotNull;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class AbstractPopup implements JBPopup {
    private final JPanel content = new JPanel(new BorderLayout());
    private final List<JBPopupListener> listeners = new CopyOnWriteArrayList<>();
    private final CaptionPanel caption = new CaptionPanel();
    private JWindow window;
    private Project project;
    private Runnable finalRunnable;
    private Dimension size;
    private Dimension minimumSize;
    private boolean requestFocus = true;
    private boolean visible;
    private boolean disposed;
    private boolean ok;
    private String adText;
    private String speedSearchEmptyText;
    private boolean speedSearchAlwaysShown;

    public AbstractPopup() {
    }

    public Project getProject() {
        return project;
    }

    public JComponent getComponent() {
        return content;
    }

    public JComponent getContent() {
        return content;
    }

    public void show(RelativePoint point) {
        showInScreenCoordinates(point.getComponent(), point.getScreenPoint());
    }

    public void showInBestPositionFor(DataContext dataContext) {
        showInScreenCoordinates(null, getBestPositionFor(dataContext));
    }

    public void showInBestPositionFor(Editor editor) {
        show(editor.getContentComponent());
    }

    public void showInScreenCoordinates(Component owner, Point point) {
        doShow(owner, point);
    }

    public void showInFocusCenter() {
        doShow(null, new Point());
    }

    public void showCenteredInCurrentWindow(Project project) {
        this.project = project;
        doShow(null, new Point());
    }

    public void showImpl(PopupShowOptionsBuilder showOptions) {
        PopupShowOptions options = showOptions.build();
        doShow(options.getOwner(), new Point(options.getScreenX(), options.getScreenY()));
    }

    public void showUnderneathOf(Component aComponent) {
        showUnderneathOf(aComponent, true);
    }

    public void showUnderneathOf(Component aComponent, boolean useAlignment) {
        doShow(aComponent, new Point(0, aComponent.getHeight()));
    }

    public void showInCenterOf(Component aComponent) {
        doShow(aComponent, new Point(aComponent.getWidth() / 2, aComponent.getHeight() / 2));
    }

    @Override
    public void show(@NotNull Component owner) {
        doShow(owner, new Point());
    }

    private void doShow(Component owner, Point point) {
        if (disposed || !canShow()) return;
        beforeShow();
        for (JBPopupListener listener : listeners) listener.beforeShown(new LightweightWindowEvent(this));
        if (!GraphicsEnvironment.isHeadless()) {
            window = new JWindow(owner == null ? null : SwingUtilities.getWindowAncestor(owner));
            window.getContentPane().add(content);
            window.setLocation(point);
            window.pack();
            window.setVisible(true);
        }
        visible = true;
    }

    protected void beforeShow() {
    }

    public void addListener(JBPopupListener listener) {
        listeners.add(listener);
    }

    public void removeListener(JBPopupListener listener) {
        listeners.remove(listener);
    }

    public void setAdText(String text, int alignment) {
        adText = text;
    }

    public boolean isModalContext() {
        return false;
    }

    public CaptionPanel getTitle() {
        return caption;
    }

    public void setCaption(String title) {
        caption.setName(title);
    }

    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    public boolean canShow() {
        return !visible;
    }

    public void setFinalRunnable(Runnable finalRunnable) {
        this.finalRunnable = finalRunnable;
    }

    public void setSize(Dimension size) {
        this.size = size;
    }

    public Dimension getSize() {
        return size;
    }

    public void setMinimumSize(Dimension size) {
        minimumSize = size;
    }

    public void pack(boolean width, boolean height) {
        if (window != null) window.pack();
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    @Override
    public void cancel() {
        cancel(null);
    }

    public void cancel(InputEvent e) {
        if (!visible) return;
        visible = false;
        if (window != null) window.dispose();
        for (JBPopupListener listener : listeners) listener.onClosed(new LightweightWindowEvent(this, ok));
        if (finalRunnable != null) finalRunnable.run();
    }

    @Override
    public void dispose() {
        cancel(null);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public void setSpeedSearchAlwaysShown() {
        speedSearchAlwaysShown = true;
    }

    public void setSpeedSearchEmptyText(String text) {
        speedSearchEmptyText = text;
    }

    public Point getBestPositionFor(DataContext dataContext) {
        return new Point();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public boolean isPersistent() {
        return false;
    }

    public boolean isFocused() {
        return window != null && window.isFocused();
    }

    public void moveToFitScreen() {
    }

    public boolean isNativePopup() {
        return false;
    }
}
