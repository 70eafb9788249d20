package app.diagram;

import java.util.Iterator;

final class LineStyleSelector
 implements IteratorProvider {
    
    private final AdjacencyModel owner; 
    /**
     * Package-visible. Writing these fields directly bypasses the setters, so the delegate is not
     * updated.
     */
    boolean curved, visible, selectable, smoothed, enabled;
    /**
     * An IteratorFactory while not curved, a CurvedIteratorProvider while curved. The setters cast
     * to match.
     */
    private IteratorProvider delegate;

    LineStyleSelector(final AdjacencyModel owner) {
        this.owner = owner;
        // Only visible starts true; the factory is configured from the flags as they stand.
        this.visible = true;
        final IteratorFactory f = new IteratorFactory();
        f.setIncludeHidden(smoothed);
        f.setUseIndex(visible);
        f.setCacheEnabled(selectable);
        this.delegate = f;
    }
    
    public Iterator iterator(final Document document, final int flags) {
        // A new caching wrapper is built on every call, so nothing is cached across calls.
        final IteratorProvider next = isEnabled() ?
            new CachingIteratorProvider(delegate,
            isSelectable()) : delegate;
        return next.iterator(document, flags);
    }
        
    public Iterator iterateReverse(final Document document, final int flags) {
        final IteratorProvider next = isEnabled() ?
            new CachingIteratorProvider(delegate,
            isSelectable()) : delegate;
        return next.iterateReverse(document, flags);
    }
    
    boolean isCurved() {
        return curved;
    }
    
    void setCurved(final boolean curved) {
        // The delegate is replaced only on a real change. Switching back builds a fresh factory
        // from the current flags.
        if (this.curved != curved) {
            this.curved = curved;
            if (this.curved) {
                // The curved provider takes only includeHidden; visible and selectable are not
                // applied to it.
                final CurvedIteratorProvider q = new CurvedIteratorProvider(owner, null);
                q.includeHidden = smoothed;
                this.delegate = q;
                return;
            }
            final IteratorFactory f = new IteratorFactory();
            f.setIncludeHidden(smoothed);
            f.setUseIndex(visible);
            f.setCacheEnabled(selectable);
            this.delegate = f;
        }
    }
    
    boolean isVisible() {
        return visible;
    }
     
    void setVisible(final boolean visible) {
        this.visible = visible;
        // While curved the flag is only stored and takes effect when curved is turned off.
        if (!curved) {
            ((IteratorFactory) this.delegate).setUseIndex(this.visible);
        }
    }
    
    boolean isSelectable() {
        return selectable;
    }
    
    void setSelectable(final boolean selectable) {
        this.selectable = selectable;
        if (!curved) {
            ((IteratorFactory) delegate).setCacheEnabled(this.selectable);
        }
    }
    
    boolean isSmoothed() {
        return smoothed;
    }
    
    void setSmoothed(final boolean smoothed) {
        this.smoothed = smoothed;
        if (!curved) {
            ((IteratorFactory) this.delegate).setIncludeHidden(this.smoothed);
        } else {
            ((CurvedIteratorProvider) this.delegate).includeHidden = smoothed;
        }
    }
        
    public boolean isEnabled() {
        return enabled;
    }
    
    /*
     * When set, iterators are obtained through a caching wrapper around the
     * current delegate.
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    } // LineStyleSelector
