/*
 * Maps the coaching layouts to their binding classes. LAYOUTS is the single table: each row pairs
 * a layout id with the tag its root carries. A row's position is also its case number in
 * getDataBinder's switch. getDataBinder goes from id to row, checks the view's tag, then builds
 * the matching BindingImpl. getLayoutId walks the same rows the other way, from tag to id. Ids and
 * tags not in the table give null or 0, so other mappers in the merged chain can answer them.
 */
package com.dalnevia.coaches;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.coaches.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the video coaching part: finds the binding class of each of its layouts
 * by the layout id and checks the root's "layout/<name>_0" tag. The app's mapper lists it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Row order matters: the index from indexOf picks the switch case. Inserting or reordering a
     * row without renumbering the cases would build the wrong binding class. Column 0 holds a
     * boxed Integer and column 1 a String, which is why both readers cast.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.a, "layout/activity_coaches_main_0"},
            {R.layout.b, "layout/fragment_areas_0"},
            {R.layout.c, "layout/fragment_availability_0"},
            {R.layout.d, "layout/fragment_boking_confirm_0"},
            {R.layout.e, "layout/fragment_booking_completing_0"},
            {R.layout.f, "layout/fragment_booking_details_0"},
            {R.layout.g, "layout/fragment_coach_detail_0"},
            {R.layout.h, "layout/fragment_error_0"},
            {R.layout.i, "layout/fragment_feedback_call_0"},
            {R.layout.j, "layout/fragment_feedback_coach_0"},
            {R.layout.k, "layout/fragment_feedback_thanks_0"},
            {R.layout.l, "layout/fragment_home_0"},
            {R.layout.m, "layout/fragment_issue_api_0"},
            {R.layout.n, "layout/fragment_issue_network_0"},
            {R.layout.o, "layout/fragment_language_0"},
            {R.layout.p, "layout/fragment_search_result_0"},
            {R.layout.q, "layout/fragment_session_0"},
            {R.layout.r, "layout/fragment_session_cancel_0"},
            {R.layout.s, "layout/fragment_session_canceled_0"},
            {R.layout.t, "layout/fragment_video_0"},
            {R.layout.u, "layout/fragment_waiting_room_0"},
            {R.layout.v, "layout/item_area_tag_0"},
            {R.layout.w, "layout/item_area_tag_result_0"},
            {R.layout.x, "layout/item_availability_card_0"},
            {R.layout.y, "layout/item_availability_header_0"},
            {R.layout.item_find_your_coach, "layout/item_find_your_coach_0"},
            {R.layout.item_list_body, "layout/item_list_body_0"},
            {R.layout.item_list_coach, "layout/item_list_coach_0"},
            {R.layout.item_list_headline, "layout/item_list_headline_0"},
            {R.layout.item_radio_btn, "layout/item_radio_btn_0"},
            {R.layout.item_session_slot, "layout/item_session_slot_0"},
    };

    /**
     * Linear scan over the 31 rows. The first row whose id matches wins, and -1 means no row has
     * that id.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            // The cast unboxes the stored Integer, so this compares int values, not object
            // identity.
            if ((Integer) LAYOUTS[i][0] == layoutId) return i;
        }
        return -1;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown ids return null before the view is touched, so views of layouts not listed here
        // are never tag-checked.
        int index = indexOf(layoutId);
        if (index < 0) return null;
        // The tag check runs before any binding is built. A root that does not carry this row's
        // tag fails here instead of having its views cast into the wrong fields.
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (!LAYOUTS[index][1].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + LAYOUTS[index][1] + " is invalid. Received: " + tag);
        }
        // Example: R.layout.item_radio_btn is row 29, whose tag is "layout/item_radio_btn_0". A
        // root with that tag passes the check, and case 29 returns a new ItemRadioBtnBindingImpl.
        switch (index) {
            case 0: return new ActivityCoachesMainBindingImpl(component, view);
            case 1: return new FragmentAreasBindingImpl(component, view);
            case 2: return new FragmentAvailabilityBindingImpl(component, view);
            case 3: return new FragmentBokingConfirmBindingImpl(component, view);
            case 4: return new FragmentBookingCompletingBindingImpl(component, view);
            case 5: return new FragmentBookingDetailsBindingImpl(component, view);
            case 6: return new FragmentCoachDetailBindingImpl(component, view);
            case 7: return new FragmentErrorBindingImpl(component, view);
            case 8: return new FragmentFeedbackCallBindingImpl(component, view);
            case 9: return new FragmentFeedbackCoachBindingImpl(component, view);
            case 10: return new FragmentFeedbackThanksBindingImpl(component, view);
            case 11: return new FragmentHomeBindingImpl(component, view);
            case 12: return new FragmentIssueApiBindingImpl(component, view);
            case 13: return new FragmentIssueNetworkBindingImpl(component, view);
            case 14: return new FragmentLanguageBindingImpl(component, view);
            case 15: return new FragmentSearchResultBindingImpl(component, view);
            case 16: return new FragmentSessionBindingImpl(component, view);
            case 17: return new FragmentSessionCancelBindingImpl(component, view);
            case 18: return new FragmentSessionCanceledBindingImpl(component, view);
            case 19: return new FragmentVideoBindingImpl(component, view);
            case 20: return new FragmentWaitingRoomBindingImpl(component, view);
            case 21: return new ItemAreaTagBindingImpl(component, view);
            case 22: return new ItemAreaTagResultBindingImpl(component, view);
            case 23: return new ItemAvailabilityCardBindingImpl(component, view);
            case 24: return new ItemAvailabilityHeaderBindingImpl(component, view);
            case 25: return new ItemFindYourCoachBindingImpl(component, view);
            case 26: return new ItemListBodyBindingImpl(component, view);
            case 27: return new ItemListCoachBindingImpl(component, view);
            case 28: return new ItemListHeadlineBindingImpl(component, view);
            case 29: return new ItemRadioBtnBindingImpl(component, view);
            case 30: return new ItemSessionSlotBindingImpl(component, view);
            // Cases 0 to 30 cover every current row, so this is reached only if a row is added
            // without a matching case.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input gives null. Otherwise only the first view is used, going through the
        // single-view path and its tag check.
        if (views == null || views.length == 0) return null;
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Android resource ids are never 0, so 0 means "not found" for both a null tag and an
        // unmatched one.
        if (tag == null) return 0;
        // Example: "layout/item_session_slot_0" matches the last row and returns
        // R.layout.item_session_slot. The same name with another suffix matches nothing.
        for (Object[] row : LAYOUTS) {
            if (row[1].equals(tag)) return (Integer) row[0];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name here, "_all"; any other id yields null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Reports a single dependency, the base-adapters mapper, which the merged chain then
        // consults as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
