// Small stand-in for the androidx data binding runtime (not served by Maven Central here).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class of the generated bindings. Bindings run synchronously here: requestRebind() executes
 * pending bindings at once instead of on the next frame.
 */
public abstract class ViewDataBinding {
    /**
     * Key of the root view's tag that holds its binding (the library keeps an id resource for it);
     * any key with a nonzero package byte is accepted by View.setTag(int, Object).
     */
    private static final int BINDING_TAG_KEY = 0x7fffffff;

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    /**
     * The binding whose layout includes this one; rebinds go through it.
     */
    private ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Only the root is kept, while the library also keeps the component and sets up
        // localFieldCount observers for observable fields, so this stub never calls onFieldChange.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsOn(this);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /**
     * The library also skips the rebind while a set lifecycle owner is not yet started, but this
     * stub has no lifecycle owner.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        return (ViewDataBinding) view.getTag(BINDING_TAG_KEY);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the views under root and returns them by slot: a view tagged "layout/<name>_N" (the
     * root) or "binding_N" takes slot N, a view whose id is in viewsWithIds takes that slot, and a
     * child tagged "layout/<name>_0" of an included layout listed for its parent's slot is bound
     * through the mapper, its binding taking the slot given in includes.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound by another binding.
            return;
        }
        Object tag = view.getTag();
        int taggedIndex = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String rootTag = (String) tag;
            taggedIndex = Integer.parseInt(rootTag.substring(rootTag.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            taggedIndex = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        }
        int index = taggedIndex;
        if (index < 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        String[] includedLayouts = includes != null && taggedIndex >= 0 ? includes.layouts[taggedIndex] : null;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            int include = -1;
            // Each matching child is bound on its own, even into a filled slot, while the library
            // skips filled slots and binds consecutive children of one included merge layout
            // together as a view array.
            for (int j = 0; includedLayouts != null && j < includedLayouts.length; j++) {
                if (("layout/" + includedLayouts[j] + "_0").equals(child.getTag())) {
                    include = j;
                }
            }
            if (include >= 0) {
                bindings[includes.indexes[taggedIndex][include]] = DataBindingUtil.bind(
                        bindingComponent, child, includes.layoutIds[taggedIndex][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * The layouts included directly under each slot's view, with the slots their bindings take.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
