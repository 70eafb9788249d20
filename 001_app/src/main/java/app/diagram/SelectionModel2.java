/*
 * Describes a selection of Change items that can be added, removed, cleared and checked for
 * emptiness. It also registers ChangeListeners and offers an activity query and a refresh call.
 */
package app.diagram;

import javax.swing.event.ChangeListener;

public interface SelectionModel2 {
    public void addItem(Change selectedItem);

    public void clear();

    public boolean isEmpty();

    public boolean removeItem(Change selectedItem);

    public void addChangeListener(ChangeListener changeListener);

    public void removeChangeListener(ChangeListener changeListener);

    public boolean isActive();

    public void refresh();
}
