/*
 * Supplies document iterators by delegating to an IteratorFactory configured from the useIndex,
 * cacheEnabled and includeHidden flags, or to a CurvedIteratorProvider while curved is set. The
 * setters keep the flags and the active delegate in step. setCurved swaps the delegate and
 * rebuilds a factory from the current flags when curved is turned off. When enabled, each iterator
 * call wraps the delegate in a new CachingIteratorProvider carrying the cacheEnabled flag.
 */
package app.diagram;

import java.util.Iterator;

final class LineStyleSelector
 implements IteratorProvider {
    
    private final AdjacencyModel owner; 
    /**
     * These flags are package-visible, and assigning them directly skips the delegate updates that
     * the setters perform.
     */
    boolean curved, useIndex, cacheEnabled, includeHidden, enabled;
    private IteratorProvider delegate;

    LineStyleSelector(final AdjacencyModel owner) {
        this.owner = owner;
        // Only useIndex starts true; the factory is configured from the flags as they stand.
        this.useIndex = true;
        final IteratorFactory f = new IteratorFactory();
        f.setIncludeHidden(includeHidden);
        f.setUseIndex(useIndex);
        f.setCacheEnabled(cacheEnabled);
        this.delegate = f;
    }
    
    public Iterator iterator(final Document document, final int flags) {
        final IteratorProvider next = isEnabled() ?
            new CachingIteratorProvider(delegate,
            isCacheEnabled()) : delegate;
        return next.iterator(document, flags);
    }
        
    public Iterator iterateReverse(final Document document, final int flags) {
        final IteratorProvider next = isEnabled() ?
            new CachingIteratorProvider(delegate,
            isCacheEnabled()) : delegate;
        return next.iterateReverse(document, flags);
    }
    
    boolean isCurved() {
        return curved;
    }
    
    void setCurved(final boolean curved) {
        // Only a change of value rebuilds the delegate; setting the same value keeps the current
        // provider and its settings.
        if (this.curved != curved) {
            this.curved = curved;
            if (this.curved) {
                // The curved provider takes only includeHidden; useIndex and cacheEnabled are not
                // applied to it.
                final CurvedIteratorProvider provider = new CurvedIteratorProvider(owner, null);
                provider.includeHidden = includeHidden;
                this.delegate = provider;
                return;
            }
            final IteratorFactory f = new IteratorFactory();
            f.setIncludeHidden(includeHidden);
            f.setUseIndex(useIndex);
            f.setCacheEnabled(cacheEnabled);
            this.delegate = f;
        }
    }
    
    boolean isUseIndex() {
        return useIndex;
    }
     
    /**
     * While curved is false the delegate is always an IteratorFactory, which the constructor and
     * setCurved ensure. While curved, the flag is only stored and takes effect once
     * setCurved(false) rebuilds the factory.
     */
    void setUseIndex(final boolean useIndex) {
        this.useIndex = useIndex;
        if (!curved) {
            ((IteratorFactory) this.delegate).setUseIndex(this.useIndex);
        }
    }
    
    boolean isCacheEnabled() {
        return cacheEnabled;
    }
    
    /**
     * Handled like useIndex for the factory, but iterator and iterateReverse also read this flag
     * for the caching wrapper, even while curved.
     */
    void setCacheEnabled(final boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        if (!curved) {
            ((IteratorFactory) delegate).setCacheEnabled(this.cacheEnabled);
        }
    }
    
    boolean isIncludeHidden() {
        return includeHidden;
    }
    
    /**
     * Unlike the other setters, this one also updates the curved provider, since that provider has
     * its own includeHidden field.
     */
    void setIncludeHidden(final boolean includeHidden) {
        this.includeHidden = includeHidden;
        if (!curved) {
            ((IteratorFactory) this.delegate).setIncludeHidden(this.includeHidden);
        } else {
            ((CurvedIteratorProvider) this.delegate).includeHidden = includeHidden;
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
