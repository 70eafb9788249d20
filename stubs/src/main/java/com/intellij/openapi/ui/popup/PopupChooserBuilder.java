// Stand-in for the host IDE platform's PopupChooserBuilder: keeps the choices made for a chooser popup over a list,
// table or tree and builds a plain popup around it.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.ui.GenericListComponentUpdater;
import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.ui.JBSplitter;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.ui.popup.AbstractPopup;
import com.intellij.util.Consumer;
import com.intellij.util.Function;
import com.intellij.util.Processor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;

public class PopupChooserBuilder<T> implements IPopupChooserBuilder<T> {
    private final JComponent chooserComponent;
    private final List<JBPopupListener> listeners = new ArrayList<>();
    private String title;
    private boolean requestFocus = true;
    private boolean resizable;
    private boolean movable;
    private boolean autoselectOnMouseMove = true;
    private boolean autoPackHeightOnFiltering = true;
    private int visibleRowCount = 15;
    private Function<? super T, String> itemsNamer;

    public PopupChooserBuilder(JTable table) {
        chooserComponent = table;
    }

    public PopupChooserBuilder(JList<T> list) {
        chooserComponent = list;
    }

    public PopupChooserBuilder(JTree tree) {
        chooserComponent = tree;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequestFocus() {
        return requestFocus;
    }

    public boolean isResizable() {
        return resizable;
    }

    public boolean isMovable() {
        return movable;
    }

    public List<JBPopupListener> getListeners() {
        return listeners;
    }

    public PopupChooserBuilder<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public IPopupChooserBuilder<T> setItemChosenCallback(Consumer<? super T> callback) {
        return this;
    }

    public IPopupChooserBuilder<T> setItemsChosenCallback(Consumer<? super Set<T>> callback) {
        return this;
    }

    public PopupChooserBuilder<T> setItemChosenCallback(Runnable runnable) {
        return this;
    }

    public PopupChooserBuilder<T> setSouthComponent(JComponent component) {
        return this;
    }

    public PopupChooserBuilder<T> setCouldPin(Processor<? super JBPopup> callback) {
        return this;
    }

    public PopupChooserBuilder<T> setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
        return this;
    }

    public PopupChooserBuilder<T> setResizable(boolean forceResizable) {
        resizable = forceResizable;
        return this;
    }

    public PopupChooserBuilder<T> setMovable(boolean forceMovable) {
        movable = forceMovable;
        return this;
    }

    public PopupChooserBuilder<T> setDimensionServiceKey(String key) {
        return this;
    }

    public PopupChooserBuilder<T> setUseDimensionServiceForXYLocation(boolean use) {
        return this;
    }

    public PopupChooserBuilder<T> setCommandButton(ActiveComponent commandButton) {
        return this;
    }

    public PopupChooserBuilder<T> setModalContext(boolean modalContext) {
        return this;
    }

    public PopupChooserBuilder<T> setMinSize(Dimension dimension) {
        return this;
    }

    public PopupChooserBuilder<T> registerKeyboardAction(KeyStroke keyStroke, ActionListener actionListener) {
        return this;
    }

    public PopupChooserBuilder<T> setCancelKeyEnabled(boolean enabled) {
        return this;
    }

    public PopupChooserBuilder<T> setCancelCallback(Computable<Boolean> callback) {
        return this;
    }

    public PopupChooserBuilder<T> setCancelOnClickOutside(boolean cancelOnClickOutside) {
        return this;
    }

    public PopupChooserBuilder<T> setSettingButton(Component button) {
        return this;
    }

    public PopupChooserBuilder<T> addListener(JBPopupListener listener) {
        listeners.add(listener);
        return this;
    }

    public PopupChooserBuilder<T> setFilteringEnabled(Function<Object, String> namer) {
        itemsNamer = namer;
        return this;
    }

    public Function<? super T, String> getItemsNamer() {
        return itemsNamer;
    }

    public PopupChooserBuilder<T> setNamerForFiltering(Function<? super T, String> namer) {
        itemsNamer = namer;
        return this;
    }

    public PopupChooserBuilder<T> setFilterAlwaysVisible(boolean state) {
        return this;
    }

    public PopupChooserBuilder<T> setAutoselectOnMouseMove(boolean doAutoSelect) {
        autoselectOnMouseMove = doAutoSelect;
        return this;
    }

    public boolean isAutoselectOnMouseMove() {
        return autoselectOnMouseMove;
    }

    public PopupChooserBuilder<T> setAutoSelectIfEmpty(boolean autoSelect) {
        return this;
    }

    public IPopupChooserBuilder<T> setSelectionMode(int selection) {
        return this;
    }

    public IPopupChooserBuilder<T> setSelectedValue(T preselection, boolean shouldScroll) {
        return this;
    }

    public IPopupChooserBuilder<T> setItemSelectedCallback(Consumer<? super T> callback) {
        return this;
    }

    public IPopupChooserBuilder<T> setFont(Font font) {
        return this;
    }

    public IPopupChooserBuilder<T> setRenderer(ListCellRenderer<? super T> renderer) {
        return this;
    }

    @Override
    public JBPopup createPopup() {
        AbstractPopup popup = new AbstractPopup();
        popup.getContent().add(chooserComponent, BorderLayout.CENTER);
        for (JBPopupListener listener : listeners) popup.addListener(listener);
        return popup;
    }

    public GenericListComponentUpdater<T> getBackgroundUpdater() {
        return null;
    }

    public IPopupChooserBuilder<T> withHintUpdateSupply() {
        return this;
    }

    public PopupChooserBuilder<T> addAdditionalChooseKeystroke(KeyStroke keyStroke) {
        return this;
    }

    public PopupChooserBuilder<T> setContentSplitter(JBSplitter splitter) {
        return this;
    }

    public PopupChooserBuilder<T> setAdText(String ad) {
        return this;
    }

    public IPopupChooserBuilder<T> setAccessibleName(String title) {
        return this;
    }

    public JScrollPane getScrollPane() {
        return new JBScrollPane(chooserComponent);
    }

    public int getVisibleRowCount() {
        return visibleRowCount;
    }

    public IPopupChooserBuilder<T> setVisibleRowCount(int visibleRowCount) {
        this.visibleRowCount = visibleRowCount;
        return this;
    }

    public PopupChooserBuilder<T> setCloseOnEnter(boolean closeOnEnter) {
        return this;
    }

    public PopupChooserBuilder<T> setFocusOwners(Component[] focusOwners) {
        return this;
    }

    public PopupChooserBuilder<T> setAdText(String ad, int alignment) {
        return this;
    }

    public PopupChooserBuilder<T> setEastComponent(JComponent component) {
        return this;
    }

    public PopupChooserBuilder<T> setAlpha(float alpha) {
        return this;
    }

    public PopupChooserBuilder<T> setMayBeParent(boolean mayBeParent) {
        return this;
    }

    public JComponent getPreferableFocusComponent() {
        return chooserComponent;
    }

    public JComponent getChooserComponent() {
        return chooserComponent;
    }

    public void addCenterComponentToContentPane(JPanel contentPane, JComponent component) {
        contentPane.add(component, BorderLayout.CENTER);
    }

    public IPopupChooserBuilder<T> setAutoPackHeightOnFiltering(boolean autoPackHeightOnFiltering) {
        this.autoPackHeightOnFiltering = autoPackHeightOnFiltering;
        return this;
    }

    public boolean isAutoPackHeightOnFiltering() {
        return autoPackHeightOnFiltering;
    }

    public PopupChooserBuilder<T> setCancelOnWindowDeactivation(boolean cancelOnWindowDeactivation) {
        return this;
    }

    public IPopupChooserBuilder<T> setCancelOnOtherWindowOpen(boolean cancelOnWindow) {
        return this;
    }
}
