/*
 * Concrete binding for the mindfull info layout: a ScrollView root over eight mapped views, with
 * no bound variables. The two-argument constructor maps the view tree into a nine-slot array,
 * passes slots 1 to 8 to the superclass in its parameter order and keeps slot 0 as scrollView. A
 * single dirty flag guarded by the instance lock is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings.
 */
package de.rennetra.dalnevia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

public class FragmentMindfullInfoBindingImpl extends FragmentMindfullInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers follow the layout ids; for example points_layout in slot 4 is the only view
        // cast to LinearLayout.
        viewIdMap =
                new android.util.SparseIntArray();
        viewIdMap.put(R.id.parentLayout, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.conversion, 3);
        viewIdMap.put(R.id.points_layout, 4);
        viewIdMap.put(R.id.point_title, 5);
        viewIdMap.put(R.id.points, 6);
        viewIdMap.put(R.id.progressPoint, 7);
        viewIdMap.put(R.id.progressDescription, 8);
    }

    @NonNull
    public final ScrollView scrollView;
    /**
     * Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    public FragmentMindfullInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public FragmentMindfullInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot order: conversion from slot 3 comes
        // first and title from slot 2 last.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Attaches this binding to the root view as its tag, after the root's tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending from construction, because dirtyFlags starts at -1, until executeBindings() resets
            // it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    // Clears the dirty flags; this layout has no variables to bind.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
