/*
 * Abstract binding for R.layout.bam_info_layout_activity that holds a NestedScrollView, three
 * included layouts each exposed through its own binding type, and one bindable BAMInfo. The
 * concrete subclass implements setBamInfo and decides how the value reaches the views, while
 * getBamInfo just returns the last stored value. The static inflate and bind overloads fill in the
 * default component and delegate to ViewDataBinding, which returns an instance cast to this type.
 */
package de.rennetra.dalnevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.css.active365.R;

import de.rennetra.dalnevia.bam.model.BAMInfo;

public abstract class BamInfoLayoutActivityBinding extends ViewDataBinding {
    /**
     * The includes are held as bindings, not views, so callers reach their inner views and
     * variables through these fields.
     */
    @NonNull
    public final IncludeBamInfoCalculateAgeLayoutBinding calculateAgeLayout;

    @NonNull
    public final IncludeBamInfoBiologicalAgeLayoutBinding biologicalAgeLayout;

    @NonNull
    public final IncludeBamInfoQuestionsLayoutBinding questionsLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Set only through the subclass setter, and null until one is given.
     */
    @Bindable
    public BAMInfo mBamInfo;

    public BamInfoLayoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeBamInfoCalculateAgeLayoutBinding calculateAgeLayout,
        IncludeBamInfoBiologicalAgeLayoutBinding biologicalAgeLayout,
        IncludeBamInfoQuestionsLayoutBinding questionsLayout, NestedScrollView scrollView) {
        // Each of the four view fields is final and assigned once in this constructor, after the
        // parent records the observed field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.calculateAgeLayout = calculateAgeLayout;
        this.biologicalAgeLayout = biologicalAgeLayout;
        this.questionsLayout = questionsLayout;
        this.scrollView = scrollView;
    }

    public abstract void setBamInfo(@Nullable BAMInfo bamInfo);

    @Nullable
    public BAMInfo getBamInfo() {
        return mBamInfo;
    }

    @NonNull
    public static BamInfoLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload; the four-argument form below does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BamInfoLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BamInfoLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (BamInfoLayoutActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bam_info_layout_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BamInfoLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All parented inflation ends here, handing the layout id, parent and attach flag to
        // ViewDataBinding.inflateInternal.
        return (BamInfoLayoutActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bam_info_layout_activity, root, attachToRoot, component);
    }

    public static BamInfoLayoutActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BamInfoLayoutActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from bam_info_layout_activity instead of inflating a new
        // one.
        return (BamInfoLayoutActivityBinding) ViewDataBinding.bind(component, view, R.layout.bam_info_layout_activity);
    }
}
