/*
 * Resolves Android data binding requests for this app's layouts. Given a layout resource id and
 * the inflated root view, it picks and constructs the matching ViewDataBinding implementation. It
 * also answers two reverse lookups: from a root-view tag to a layout id, and from a binding
 * variable id to the variable's name. A resource id is first turned into a local key from 1 to 82
 * through INTERNAL_LAYOUT_ID_LOOKUP; the two getDataBinder overloads switch on that key, check the
 * view's tag string and then call the binding constructor. getLayoutId reads InnerLayoutIdLookup,
 * convertBrIdToString reads InnerBrLookup and collectDependencies hands back two further mappers,
 * while every table is static and filled in a static initializer, so no method has to be called
 * before another.
 */
package de.rennetra.dalnevia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.rennetra.dalnevia.databinding.ActivityAppSettingsBindingImpl;
import de.rennetra.dalnevia.databinding.ActivityCreateAccountBindingImpl;
import de.rennetra.dalnevia.databinding.ActivityEmailConformationBindingImpl;
import de.rennetra.dalnevia.databinding.ActivityFinalOnboardingBindingImpl;
import de.rennetra.dalnevia.databinding.ActivityIntroductionBindingImpl;
import de.rennetra.dalnevia.databinding.ActivityMilestoneInfoBindingImpl;
import de.rennetra.dalnevia.databinding.ActivityProfileBindingImpl;
import de.rennetra.dalnevia.databinding.ActivityResultPasswordRecoverByEmailBindingImpl;
import de.rennetra.dalnevia.databinding.AdapterProfileBulletedBindingImpl;
import de.rennetra.dalnevia.databinding.AdapterProfiledataBindingImpl;
import de.rennetra.dalnevia.databinding.AdapterQuestionAnswerBindingImpl;
import de.rennetra.dalnevia.databinding.BamInfoLayoutActivityBindingImpl;
import de.rennetra.dalnevia.databinding.ChallengeAvailableChallengesViewBindingImpl;
import de.rennetra.dalnevia.databinding.ConnectedGoogleFitTrackerFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.ConnectedWearableStatusFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.CourseListDetailFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.CoursesExplanationListItemBindingImpl;
import de.rennetra.dalnevia.databinding.CoursesListItemBindingImpl;
import de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.DocUploadItemBindingImpl;
import de.rennetra.dalnevia.databinding.DocUploadItemLargeBindingImpl;
import de.rennetra.dalnevia.databinding.FitnessTrackerDetailsFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.FragmentEducationalInfoBindingImpl;
import de.rennetra.dalnevia.databinding.FragmentExerciseInfoBindingImpl;
import de.rennetra.dalnevia.databinding.FragmentExerciseManualTrackingInfoBindingImpl;
import de.rennetra.dalnevia.databinding.FragmentManualTrackingCloseConfimationDialogBindingImpl;
import de.rennetra.dalnevia.databinding.FragmentMindfulManualTrackingInfoBindingImpl;
import de.rennetra.dalnevia.databinding.FragmentMindfullInfoBindingImpl;
import de.rennetra.dalnevia.databinding.GoogleFitConnectionPrecudureFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.IncludeBamInfoBiologicalAgeLayoutBindingImpl;
import de.rennetra.dalnevia.databinding.IncludeBamInfoCalculateAgeLayoutBindingImpl;
import de.rennetra.dalnevia.databinding.IncludeBamInfoQuestionsLayoutBindingImpl;
import de.rennetra.dalnevia.databinding.IncludeEmptyProfileBindingImpl;
import de.rennetra.dalnevia.databinding.IncludeFullStateBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceCheckoutFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceCheckoutSuccessFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceCheckoutSuccessV2FragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceCollectUnitEmailFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceCollectUnitNameFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceDetailFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceEmailEnrtyFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceItemDetailV2BindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceItemLargeBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceItemListLargeBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceItemListMediumBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceItemMediumBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceItemsBindingImpl;
import de.rennetra.dalnevia.databinding.MarketPlaceReceiveCashbackFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.MergeTitleViewBindingImpl;
import de.rennetra.dalnevia.databinding.NewWearableListFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.OneTimeTeaserItemBindingImpl;
import de.rennetra.dalnevia.databinding.ProgressAccentBindingImpl;
import de.rennetra.dalnevia.databinding.ProgressFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.ProgressPersonalListItemBindingImpl;
import de.rennetra.dalnevia.databinding.ProgressTrackerListItemBindingImpl;
import de.rennetra.dalnevia.databinding.RecurringTeaserItemBindingImpl;
import de.rennetra.dalnevia.databinding.RewardsCheckoutSuccessFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.RewardsDetailsLayoutActivityBindingImpl;
import de.rennetra.dalnevia.databinding.RewardsItemListLargeBindingImpl;
import de.rennetra.dalnevia.databinding.RewardsItemListMediumBindingImpl;
import de.rennetra.dalnevia.databinding.RewardsPhotoUploadActivityBindingImpl;
import de.rennetra.dalnevia.databinding.SelfServiceBaseActivityLayoutBindingImpl;
import de.rennetra.dalnevia.databinding.SelfServiceExistingTeamListFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.ShareTeamFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.SmartPhoneWearableListFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.TeamDetailsFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.UnitInformationActivityBindingImpl;
import de.rennetra.dalnevia.databinding.UnitInformationBodyItemsBindingImpl;
import de.rennetra.dalnevia.databinding.ViewBulletedLayoutBindingImpl;
import de.rennetra.dalnevia.databinding.ViewInputEdittextBindingImpl;
import de.rennetra.dalnevia.databinding.ViewMilestoneImageBindingImpl;
import de.rennetra.dalnevia.databinding.ViewProgressStreakBindingImpl;
import de.rennetra.dalnevia.databinding.ViewQuesAnswerBindingImpl;
import de.rennetra.dalnevia.databinding.WearableBaseActvityBindingImpl;
import de.rennetra.dalnevia.databinding.WearableDataSourceItemBindingImpl;
import de.rennetra.dalnevia.databinding.WearableIntroductionFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.WearableSetupTutorialItemBindingImpl;
import de.rennetra.dalnevia.databinding.WearableTrackerConnectionSuccessFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.WearableTrackerDetailsFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.WearableTypeSelectionFragmentBindingImpl;
import de.rennetra.dalnevia.databinding.WeeklyProgressItemLargeBindingImpl;
import de.rennetra.dalnevia.databinding.WeeklyProgressModuleDetailActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper lookups with no instance fields, so every instance answers in
 * the same way and all behaviour comes from the static tables and switch statements below.
 * Returning null from getDataBinder, 0 from getLayoutId or null from convertBrIdToString tells the
 * caller that this mapper does not handle the given id or tag. None of these methods throws for an
 * unknown input; they throw only when a known layout arrives with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local switch keys run densely from 1 to 82, one per layout, ordered alphabetically by
     * layout resource name. They must stay above 0, because SparseIntArray.get returns 0 for a
     * resource id that has no entry, and getDataBinder reads a 0 as "unknown layout". They must
     * also stay distinct: two constants with the same value would become duplicate case labels and
     * the switch would not compile. The alphabetical order only makes the keys easy to find; a new
     * layout could take any unused positive value, such as 83.
     */
    private static final int LAYOUT_ACTIVITYAPPSETTINGS = 1;

    private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 2;

    private static final int LAYOUT_ACTIVITYEMAILCONFORMATION = 3;

    private static final int LAYOUT_ACTIVITYFINALONBOARDING = 4;

    private static final int LAYOUT_ACTIVITYINTRODUCTION = 5;

    private static final int LAYOUT_ACTIVITYMILESTONEINFO = 6;

    private static final int LAYOUT_ACTIVITYPROFILE = 7;

    private static final int LAYOUT_ACTIVITYRESULTPASSWORDRECOVERBYEMAIL = 8;

    /**
     * Keys 9 to 11 cover the three adapter_ layouts. Like keys 1 to 8 before them, only the
     * single-view getDataBinder builds them; the View[] overload has no case for them and returns
     * null.
     */
    private static final int LAYOUT_ADAPTERPROFILEBULLETED = 9;

    private static final int LAYOUT_ADAPTERPROFILEDATA = 10;

    private static final int LAYOUT_ADAPTERQUESTIONANSWER = 11;

    private static final int LAYOUT_BAMINFOLAYOUTACTIVITY = 12;

    private static final int LAYOUT_CHALLENGEAVAILABLECHALLENGESVIEW = 13;

    /**
     * Keys 14 and 15 are separate layouts that share the connected_ prefix. Each has its own exact
     * tag string, so the tag comparison rejects a view from one layout with
     * IllegalArgumentException if it is offered under the other's resource id.
     */
    private static final int LAYOUT_CONNECTEDGOOGLEFITTRACKERFRAGMENT = 14;

    private static final int LAYOUT_CONNECTEDWEARABLESTATUSFRAGMENT = 15;

    private static final int LAYOUT_COURSELISTDETAILFRAGMENT = 16;

    private static final int LAYOUT_COURSESEXPLANATIONLISTITEM = 17;

    private static final int LAYOUT_COURSESLISTITEM = 18;

    private static final int LAYOUT_CREATENEWTEAMFRAGMENT = 19;

    private static final int LAYOUT_DOCUPLOADITEM = 20;

    private static final int LAYOUT_DOCUPLOADITEMLARGE = 21;

    private static final int LAYOUT_FITNESSTRACKERDETAILSFRAGMENT = 22;

    private static final int LAYOUT_FRAGMENTEDUCATIONALINFO = 23;

    private static final int LAYOUT_FRAGMENTEXERCISEINFO = 24;

    private static final int LAYOUT_FRAGMENTEXERCISEMANUALTRACKINGINFO = 25;

    private static final int LAYOUT_FRAGMENTMANUALTRACKINGCLOSECONFIMATIONDIALOG = 26;

    /**
     * Keys 27 and 28 differ in their spelling, mindful_manual_tracking_info against mindfull_info.
     * Their tag strings differ in the same way, so neither tag matches the other's case.
     */
    private static final int LAYOUT_FRAGMENTMINDFULMANUALTRACKINGINFO = 27;

    private static final int LAYOUT_FRAGMENTMINDFULLINFO = 28;

    private static final int LAYOUT_GOOGLEFITCONNECTIONPRECUDUREFRAGMENT = 29;

    /**
     * Key 30 is one of only two keys that both getDataBinder overloads handle. The single-view
     * overload wraps its view in a one-element array before calling the constructor, so in this
     * class this binding is built from a View array on both paths.
     */
    private static final int LAYOUT_INCLUDEBAMINFOBIOLOGICALAGELAYOUT = 30;

    /**
     * Key 31 follows the same pattern as key 30: it has a case in the View[] overload, and its
     * single-view case wraps the view in a one-element array.
     */
    private static final int LAYOUT_INCLUDEBAMINFOCALCULATEAGELAYOUT = 31;

    /**
     * Key 32 shares the include_bam_info prefix with keys 30 and 31 but is handled differently.
     * The single-view overload passes the plain view to its constructor, and the View[] overload
     * has no case for it, so a View[] request for this layout returns null.
     */
    private static final int LAYOUT_INCLUDEBAMINFOQUESTIONSLAYOUT = 32;

    private static final int LAYOUT_INCLUDEEMPTYPROFILE = 33;

    private static final int LAYOUT_INCLUDEFULLSTATE = 34;

    /**
     * Keys 35 to 48 cover the fourteen market_place layouts. Keys 37 and 42 carry a v2 suffix in
     * the resource name, the tag and the binding class name, and each has its own case that is
     * separate from keys 36 and 40.
     */
    private static final int LAYOUT_MARKETPLACECHECKOUTFRAGMENT = 35;

    private static final int LAYOUT_MARKETPLACECHECKOUTSUCCESSFRAGMENT = 36;

    private static final int LAYOUT_MARKETPLACECHECKOUTSUCCESSV2FRAGMENT = 37;

    private static final int LAYOUT_MARKETPLACECOLLECTUNITEMAILFRAGMENT = 38;

    private static final int LAYOUT_MARKETPLACECOLLECTUNITNAMEFRAGMENT = 39;

    private static final int LAYOUT_MARKETPLACEDETAILFRAGMENT = 40;

    /**
     * The constant is spelled EMAILENTRY, while the resource name, the tag string and the binding
     * class use "enrty". A text search for one spelling will not find the other, so trace this
     * layout by its key, 41, or by its resource name.
     */
    private static final int LAYOUT_MARKETPLACEEMAILENTRYFRAGMENT = 41;

    private static final int LAYOUT_MARKETPLACEITEMDETAILV2 = 42;

    private static final int LAYOUT_MARKETPLACEITEMLARGE = 43;

    private static final int LAYOUT_MARKETPLACEITEMLISTLARGE = 44;

    private static final int LAYOUT_MARKETPLACEITEMLISTMEDIUM = 45;

    /**
     * Keys 46 and 47 differ only in "item_medium" against "items". Because the tag comparison is
     * exact, "layout/market_place_items_0" never satisfies the case for key 46, and the reverse is
     * also true.
     */
    private static final int LAYOUT_MARKETPLACEITEMMEDIUM = 46;

    private static final int LAYOUT_MARKETPLACEITEMS = 47;

    private static final int LAYOUT_MARKETPLACERECEIVECASHBACKFRAGMENT = 48;

    private static final int LAYOUT_MERGETITLEVIEW = 49;

    private static final int LAYOUT_NEWWEARABLELISTFRAGMENT = 50;

    private static final int LAYOUT_ONETIMETEASERITEM = 51;

    private static final int LAYOUT_PROGRESSACCENT = 52;

    private static final int LAYOUT_PROGRESSFRAGMENT = 53;

    private static final int LAYOUT_PROGRESSPERSONALLISTITEM = 54;

    private static final int LAYOUT_PROGRESSTRACKERLISTITEM = 55;

    private static final int LAYOUT_RECURRINGTEASERITEM = 56;

    /**
     * Keys 57 to 61 are the five rewards_ layouts. Keys 59 and 60 are the list_large and
     * list_medium pair, each with its own tag string and binding class.
     */
    private static final int LAYOUT_REWARDSCHECKOUTSUCCESSFRAGMENT = 57;

    private static final int LAYOUT_REWARDSDETAILSLAYOUTACTIVITY = 58;

    private static final int LAYOUT_REWARDSITEMLISTLARGE = 59;

    private static final int LAYOUT_REWARDSITEMLISTMEDIUM = 60;

    private static final int LAYOUT_REWARDSPHOTOUPLOADACTIVITY = 61;

    private static final int LAYOUT_SELFSERVICEBASEACTIVITYLAYOUT = 62;

    private static final int LAYOUT_SELFSERVICEEXISTINGTEAMLISTFRAGMENT = 63;

    private static final int LAYOUT_SHARETEAMFRAGMENT = 64;

    private static final int LAYOUT_SMARTPHONEWEARABLELISTFRAGMENT = 65;

    private static final int LAYOUT_TEAMDETAILSFRAGMENT = 66;

    private static final int LAYOUT_UNITINFORMATIONACTIVITY = 67;

    private static final int LAYOUT_UNITINFORMATIONBODYITEMS = 68;

    private static final int LAYOUT_VIEWBULLETEDLAYOUT = 69;

    private static final int LAYOUT_VIEWINPUTEDITTEXT = 70;

    private static final int LAYOUT_VIEWMILESTONEIMAGE = 71;

    private static final int LAYOUT_VIEWPROGRESSSTREAK = 72;

    private static final int LAYOUT_VIEWQUESANSWER = 73;

    /**
     * Keys 74 to 80 cover the seven wearable_ layouts. For key 74, the constant, resource, tag and
     * class all use the spelling "actvity", so a search for "activity" misses it.
     */
    private static final int LAYOUT_WEARABLEBASEACTVITY = 74;

    private static final int LAYOUT_WEARABLEDATASOURCEITEM = 75;

    private static final int LAYOUT_WEARABLEINTRODUCTIONFRAGMENT = 76;

    private static final int LAYOUT_WEARABLESETUPTUTORIALITEM = 77;

    private static final int LAYOUT_WEARABLETRACKERCONNECTIONSUCCESSFRAGMENT = 78;

    private static final int LAYOUT_WEARABLETRACKERDETAILSFRAGMENT = 79;

    private static final int LAYOUT_WEARABLETYPESELECTIONFRAGMENT = 80;

    private static final int LAYOUT_WEEKLYPROGRESSITEMLARGE = 81;

    /**
     * Key 82 is the highest local key and equals the number of layouts. It is also the initial
     * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Those
     * capacities are only starting sizes, so adding more entries makes the containers grow instead
     * of failing.
     */
    private static final int LAYOUT_WEEKLYPROGRESSMODULEDETAILACTIVITY = 82;

    /**
     * Maps an R.layout resource id (the key) to a LAYOUT_ constant (the value), so that
     * getDataBinder can switch on constant case labels instead of on the resource ids themselves.
     * The field is public and mutable, but in this class it is written only in the static block
     * below and only read by the two getDataBinder overloads.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

    static {
        // Runs once, when the class loads and before any method can read the table. Its 82 puts
        // give each key from 1 to 82 exactly one resource id. If two lines used the same resource
        // id, SparseIntArray.put would let the later value replace the earlier one, and the
        // earlier layout would become unreachable through getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_app_settings, LAYOUT_ACTIVITYAPPSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_email_conformation, LAYOUT_ACTIVITYEMAILCONFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_final_onboarding, LAYOUT_ACTIVITYFINALONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_milestone_info, LAYOUT_ACTIVITYMILESTONEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.activity_result_password_recover_by_email, LAYOUT_ACTIVITYRESULTPASSWORDRECOVERBYEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.adapter_profile_bulleted, LAYOUT_ADAPTERPROFILEBULLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.adapter_profiledata, LAYOUT_ADAPTERPROFILEDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.adapter_question_answer, LAYOUT_ADAPTERQUESTIONANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.bam_info_layout_activity, LAYOUT_BAMINFOLAYOUTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.challenge_available_challenges_view, LAYOUT_CHALLENGEAVAILABLECHALLENGESVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.connected_google_fit_tracker_fragment, LAYOUT_CONNECTEDGOOGLEFITTRACKERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.connected_wearable_status_fragment, LAYOUT_CONNECTEDWEARABLESTATUSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.course_list_detail_fragment, LAYOUT_COURSELISTDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.courses_explanation_list_item, LAYOUT_COURSESEXPLANATIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.courses_list_item, LAYOUT_COURSESLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.create_new_team_fragment, LAYOUT_CREATENEWTEAMFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.doc_upload_item, LAYOUT_DOCUPLOADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.doc_upload_item_large, LAYOUT_DOCUPLOADITEMLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.fitness_tracker_details_fragment, LAYOUT_FITNESSTRACKERDETAILSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.fragment_educational_info, LAYOUT_FRAGMENTEDUCATIONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.fragment_exercise_info, LAYOUT_FRAGMENTEXERCISEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.fragment_exercise_manual_tracking_info, LAYOUT_FRAGMENTEXERCISEMANUALTRACKINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.fragment_manual_tracking_close_confimation_dialog, LAYOUT_FRAGMENTMANUALTRACKINGCLOSECONFIMATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.fragment_mindful_manual_tracking_info, LAYOUT_FRAGMENTMINDFULMANUALTRACKINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.fragment_mindfull_info, LAYOUT_FRAGMENTMINDFULLINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.google_fit_connection_precudure_fragment, LAYOUT_GOOGLEFITCONNECTIONPRECUDUREFRAGMENT);
        // The entries for keys 30 and 31 are the only layouts the View[] overload of getDataBinder
        // can build, so changing either entry affects both overloads.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.include_bam_info_biological_age_layout, LAYOUT_INCLUDEBAMINFOBIOLOGICALAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.include_bam_info_calculate_age_layout, LAYOUT_INCLUDEBAMINFOCALCULATEAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.include_bam_info_questions_layout, LAYOUT_INCLUDEBAMINFOQUESTIONSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.include_empty_profile, LAYOUT_INCLUDEEMPTYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.include_full_state, LAYOUT_INCLUDEFULLSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_checkout_fragment, LAYOUT_MARKETPLACECHECKOUTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_checkout_success_fragment, LAYOUT_MARKETPLACECHECKOUTSUCCESSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_checkout_success_v2_fragment, LAYOUT_MARKETPLACECHECKOUTSUCCESSV2FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_collect_unit_email_fragment, LAYOUT_MARKETPLACECOLLECTUNITEMAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_collect_unit_name_fragment, LAYOUT_MARKETPLACECOLLECTUNITNAMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_detail_fragment, LAYOUT_MARKETPLACEDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_email_enrty_fragment, LAYOUT_MARKETPLACEEMAILENTRYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_item_detail_v2, LAYOUT_MARKETPLACEITEMDETAILV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_item_large, LAYOUT_MARKETPLACEITEMLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_item_list_large, LAYOUT_MARKETPLACEITEMLISTLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_item_list_medium, LAYOUT_MARKETPLACEITEMLISTMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_item_medium, LAYOUT_MARKETPLACEITEMMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_items, LAYOUT_MARKETPLACEITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.market_place_receive_cashback_fragment, LAYOUT_MARKETPLACERECEIVECASHBACKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.merge_title_view, LAYOUT_MERGETITLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.new_wearable_list_fragment, LAYOUT_NEWWEARABLELISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.one_time_teaser_item, LAYOUT_ONETIMETEASERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.progress_accent, LAYOUT_PROGRESSACCENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.progress_fragment, LAYOUT_PROGRESSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.progress_personal_list_item, LAYOUT_PROGRESSPERSONALLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.progress_tracker_list_item, LAYOUT_PROGRESSTRACKERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.recurring_teaser_item, LAYOUT_RECURRINGTEASERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.rewards_checkout_success_fragment, LAYOUT_REWARDSCHECKOUTSUCCESSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.rewards_details_layout_activity, LAYOUT_REWARDSDETAILSLAYOUTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.rewards_item_list_large, LAYOUT_REWARDSITEMLISTLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.rewards_item_list_medium, LAYOUT_REWARDSITEMLISTMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.rewards_photo_upload_activity, LAYOUT_REWARDSPHOTOUPLOADACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.self_service_base_activity_layout, LAYOUT_SELFSERVICEBASEACTIVITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.self_service_existing_team_list_fragment, LAYOUT_SELFSERVICEEXISTINGTEAMLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.share_team_fragment, LAYOUT_SHARETEAMFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.smart_phone_wearable_list_fragment, LAYOUT_SMARTPHONEWEARABLELISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.team_details_fragment, LAYOUT_TEAMDETAILSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.unit_information_activity, LAYOUT_UNITINFORMATIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.unit_information_body_items, LAYOUT_UNITINFORMATIONBODYITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.view_bulleted_layout, LAYOUT_VIEWBULLETEDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.view_input_edittext, LAYOUT_VIEWINPUTEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.view_milestone_image, LAYOUT_VIEWMILESTONEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.view_progress_streak, LAYOUT_VIEWPROGRESSSTREAK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.view_ques_answer, LAYOUT_VIEWQUESANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.wearable_base_actvity, LAYOUT_WEARABLEBASEACTVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.wearable_data_source_item, LAYOUT_WEARABLEDATASOURCEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.wearable_introduction_fragment, LAYOUT_WEARABLEINTRODUCTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.wearable_setup_tutorial_item, LAYOUT_WEARABLESETUPTUTORIALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.wearable_tracker_connection_success_fragment, LAYOUT_WEARABLETRACKERCONNECTIONSUCCESSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.wearable_tracker_details_fragment, LAYOUT_WEARABLETRACKERDETAILSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.wearable_type_selection_fragment, LAYOUT_WEARABLETYPESELECTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.weekly_progress_item_large, LAYOUT_WEEKLYPROGRESSITEMLARGE);
        // Last entry, key 82. The table now holds exactly 82 pairs, which matches its initial
        // capacity, so filling it never grows the internal arrays.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ch.css.active365.R.layout.weekly_progress_module_detail_activity, LAYOUT_WEEKLYPROGRESSMODULEDETAILACTIVITY);
    }

    /**
     * Handles the single-view path. A known layout id leads to a tag check and then to the
     * matching constructor, and an unknown id returns null. For example, the R.layout id of
     * progress_accent yields 52 from the table; case LAYOUT_PROGRESSACCENT then compares the tag
     * with "layout/progress_accent_0" and, on a match, returns new
     * ProgressAccentBindingImpl(component, view). The component argument is passed unchanged to
     * every constructor, and this method never reads it itself.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 when the resource id has no entry, which is why every local
        // key starts at 1. For example, any layout id outside the 82 listed here produces 0 at
        // this point.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layout ids skip the tag check and fall through to the return null at the end. A
        // view without a tag is therefore an error only when its layout is one this mapper
        // handles.
        if(localizedLayoutId > 0) {
            // The tag is read once and shared by all cases. Only its equality with a fixed string
            // is tested, so a tag that is not a String never matches any case.
            Object tag = view.getTag();
            // A null tag throws a plain RuntimeException before the switch runs, so it never
            // reaches the per-layout IllegalArgumentException messages. Code that catches only
            // IllegalArgumentException will not catch this case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag, construct the binding on a match, or
            // else throw IllegalArgumentException naming the layout and the tag received. Each
            // case either returns or throws, so no case falls through into the next. A local key
            // outside 1 to 82 matches no case and reaches return null; in this class that can
            // happen only if the public table was changed from outside.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAPPSETTINGS: {
                    // The literal sits on the left of equals, so a tag of another type simply
                    // compares unequal instead of throwing. The match must be exact, including the
                    // "layout/" prefix and the "_0" suffix, with no trimming or case folding.
                    if ("layout/activity_app_settings_0".equals(tag)) {
                        // Construction is the only work done on a match. The constructor receives
                        // the caller's component and the same root view whose tag was just
                        // checked.
                        return new ActivityAppSettingsBindingImpl(component, view);
                    }
                    // The message names the layout and appends the tag through string
                    // concatenation, which calls the tag's toString. For example, a tag
                    // "layout/activity_profile_0" arriving here gives "The tag for
                    // activity_app_settings is invalid. Received: layout/activity_profile_0".
                    throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEACCOUNT: {
                    if ("layout/activity_create_account_0".equals(tag)) {
                        return new ActivityCreateAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEMAILCONFORMATION: {
                    if ("layout/activity_email_conformation_0".equals(tag)) {
                        return new ActivityEmailConformationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_email_conformation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFINALONBOARDING: {
                    if ("layout/activity_final_onboarding_0".equals(tag)) {
                        return new ActivityFinalOnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_final_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRODUCTION: {
                    if ("layout/activity_introduction_0".equals(tag)) {
                        return new ActivityIntroductionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMILESTONEINFO: {
                    if ("layout/activity_milestone_info_0".equals(tag)) {
                        return new ActivityMilestoneInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_milestone_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESULTPASSWORDRECOVERBYEMAIL: {
                    if ("layout/activity_result_password_recover_by_email_0".equals(tag)) {
                        return new ActivityResultPasswordRecoverByEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result_password_recover_by_email is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERPROFILEBULLETED: {
                    if ("layout/adapter_profile_bulleted_0".equals(tag)) {
                        return new AdapterProfileBulletedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_profile_bulleted is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERPROFILEDATA: {
                    if ("layout/adapter_profiledata_0".equals(tag)) {
                        return new AdapterProfiledataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_profiledata is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERQUESTIONANSWER: {
                    if ("layout/adapter_question_answer_0".equals(tag)) {
                        return new AdapterQuestionAnswerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_question_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_BAMINFOLAYOUTACTIVITY: {
                    if ("layout/bam_info_layout_activity_0".equals(tag)) {
                        return new BamInfoLayoutActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bam_info_layout_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_CHALLENGEAVAILABLECHALLENGESVIEW: {
                    if ("layout/challenge_available_challenges_view_0".equals(tag)) {
                        return new ChallengeAvailableChallengesViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for challenge_available_challenges_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CONNECTEDGOOGLEFITTRACKERFRAGMENT: {
                    if ("layout/connected_google_fit_tracker_fragment_0".equals(tag)) {
                        return new ConnectedGoogleFitTrackerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for connected_google_fit_tracker_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_CONNECTEDWEARABLESTATUSFRAGMENT: {
                    if ("layout/connected_wearable_status_fragment_0".equals(tag)) {
                        return new ConnectedWearableStatusFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for connected_wearable_status_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSELISTDETAILFRAGMENT: {
                    if ("layout/course_list_detail_fragment_0".equals(tag)) {
                        return new CourseListDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_list_detail_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSESEXPLANATIONLISTITEM: {
                    if ("layout/courses_explanation_list_item_0".equals(tag)) {
                        return new CoursesExplanationListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for courses_explanation_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSESLISTITEM: {
                    if ("layout/courses_list_item_0".equals(tag)) {
                        return new CoursesListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for courses_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CREATENEWTEAMFRAGMENT: {
                    if ("layout/create_new_team_fragment_0".equals(tag)) {
                        return new CreateNewTeamFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for create_new_team_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DOCUPLOADITEM: {
                    if ("layout/doc_upload_item_0".equals(tag)) {
                        return new DocUploadItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for doc_upload_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DOCUPLOADITEMLARGE: {
                    if ("layout/doc_upload_item_large_0".equals(tag)) {
                        return new DocUploadItemLargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for doc_upload_item_large is invalid. Received: " + tag);
                }
                case  LAYOUT_FITNESSTRACKERDETAILSFRAGMENT: {
                    if ("layout/fitness_tracker_details_fragment_0".equals(tag)) {
                        return new FitnessTrackerDetailsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fitness_tracker_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDUCATIONALINFO: {
                    if ("layout/fragment_educational_info_0".equals(tag)) {
                        return new FragmentEducationalInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_educational_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXERCISEINFO: {
                    if ("layout/fragment_exercise_info_0".equals(tag)) {
                        return new FragmentExerciseInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXERCISEMANUALTRACKINGINFO: {
                    if ("layout/fragment_exercise_manual_tracking_info_0".equals(tag)) {
                        return new FragmentExerciseManualTrackingInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exercise_manual_tracking_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANUALTRACKINGCLOSECONFIMATIONDIALOG: {
                    if ("layout/fragment_manual_tracking_close_confimation_dialog_0".equals(tag)) {
                        return new FragmentManualTrackingCloseConfimationDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manual_tracking_close_confimation_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINDFULMANUALTRACKINGINFO: {
                    if ("layout/fragment_mindful_manual_tracking_info_0".equals(tag)) {
                        return new FragmentMindfulManualTrackingInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mindful_manual_tracking_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINDFULLINFO: {
                    if ("layout/fragment_mindfull_info_0".equals(tag)) {
                        return new FragmentMindfullInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mindfull_info is invalid. Received: " + tag);
                }
                case  LAYOUT_GOOGLEFITCONNECTIONPRECUDUREFRAGMENT: {
                    if ("layout/google_fit_connection_precudure_fragment_0".equals(tag)) {
                        return new GoogleFitConnectionPrecudureFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for google_fit_connection_precudure_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBAMINFOBIOLOGICALAGELAYOUT: {
                    if ("layout/include_bam_info_biological_age_layout_0".equals(tag)) {
                        // Unlike its neighbours, this constructor takes a View array, so the
                        // single view is wrapped as new View[]{view}, an array of length 1. The
                        // View[] overload further down calls the same constructor with the
                        // caller's array unchanged.
                        return new IncludeBamInfoBiologicalAgeLayoutBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_bam_info_biological_age_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBAMINFOCALCULATEAGELAYOUT: {
                    if ("layout/include_bam_info_calculate_age_layout_0".equals(tag)) {
                        // Uses the same one-element wrapping as key 30. When changing this case,
                        // keep it in step with the matching case in the View[] overload.
                        return new IncludeBamInfoCalculateAgeLayoutBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_bam_info_calculate_age_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBAMINFOQUESTIONSLAYOUT: {
                    if ("layout/include_bam_info_questions_layout_0".equals(tag)) {
                        // Key 32 passes the single view directly, even though keys 30 and 31 wrap
                        // theirs, so the constructor signatures are not uniform within the
                        // include_bam_info group.
                        return new IncludeBamInfoQuestionsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bam_info_questions_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEEMPTYPROFILE: {
                    if ("layout/include_empty_profile_0".equals(tag)) {
                        return new IncludeEmptyProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_empty_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEFULLSTATE: {
                    if ("layout/include_full_state_0".equals(tag)) {
                        return new IncludeFullStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_full_state is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACECHECKOUTFRAGMENT: {
                    if ("layout/market_place_checkout_fragment_0".equals(tag)) {
                        return new MarketPlaceCheckoutFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_checkout_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACECHECKOUTSUCCESSFRAGMENT: {
                    if ("layout/market_place_checkout_success_fragment_0".equals(tag)) {
                        return new MarketPlaceCheckoutSuccessFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_checkout_success_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACECHECKOUTSUCCESSV2FRAGMENT: {
                    if ("layout/market_place_checkout_success_v2_fragment_0".equals(tag)) {
                        return new MarketPlaceCheckoutSuccessV2FragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_checkout_success_v2_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACECOLLECTUNITEMAILFRAGMENT: {
                    if ("layout/market_place_collect_unit_email_fragment_0".equals(tag)) {
                        return new MarketPlaceCollectUnitEmailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_collect_unit_email_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACECOLLECTUNITNAMEFRAGMENT: {
                    if ("layout/market_place_collect_unit_name_fragment_0".equals(tag)) {
                        return new MarketPlaceCollectUnitNameFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_collect_unit_name_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEDETAILFRAGMENT: {
                    if ("layout/market_place_detail_fragment_0".equals(tag)) {
                        return new MarketPlaceDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_detail_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEEMAILENTRYFRAGMENT: {
                    if ("layout/market_place_email_enrty_fragment_0".equals(tag)) {
                        return new MarketPlaceEmailEnrtyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_email_enrty_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEITEMDETAILV2: {
                    if ("layout/market_place_item_detail_v2_0".equals(tag)) {
                        return new MarketPlaceItemDetailV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_item_detail_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEITEMLARGE: {
                    if ("layout/market_place_item_large_0".equals(tag)) {
                        return new MarketPlaceItemLargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_item_large is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEITEMLISTLARGE: {
                    if ("layout/market_place_item_list_large_0".equals(tag)) {
                        return new MarketPlaceItemListLargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_item_list_large is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEITEMLISTMEDIUM: {
                    if ("layout/market_place_item_list_medium_0".equals(tag)) {
                        return new MarketPlaceItemListMediumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_item_list_medium is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEITEMMEDIUM: {
                    if ("layout/market_place_item_medium_0".equals(tag)) {
                        return new MarketPlaceItemMediumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_item_medium is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACEITEMS: {
                    if ("layout/market_place_items_0".equals(tag)) {
                        return new MarketPlaceItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_items is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKETPLACERECEIVECASHBACKFRAGMENT: {
                    if ("layout/market_place_receive_cashback_fragment_0".equals(tag)) {
                        return new MarketPlaceReceiveCashbackFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for market_place_receive_cashback_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MERGETITLEVIEW: {
                    if ("layout/merge_title_view_0".equals(tag)) {
                        return new MergeTitleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merge_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWWEARABLELISTFRAGMENT: {
                    if ("layout/new_wearable_list_fragment_0".equals(tag)) {
                        return new NewWearableListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_wearable_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ONETIMETEASERITEM: {
                    if ("layout/one_time_teaser_item_0".equals(tag)) {
                        return new OneTimeTeaserItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_time_teaser_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSACCENT: {
                    if ("layout/progress_accent_0".equals(tag)) {
                        return new ProgressAccentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_accent is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSFRAGMENT: {
                    if ("layout/progress_fragment_0".equals(tag)) {
                        return new ProgressFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSPERSONALLISTITEM: {
                    if ("layout/progress_personal_list_item_0".equals(tag)) {
                        return new ProgressPersonalListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_personal_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSTRACKERLISTITEM: {
                    if ("layout/progress_tracker_list_item_0".equals(tag)) {
                        return new ProgressTrackerListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_tracker_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECURRINGTEASERITEM: {
                    if ("layout/recurring_teaser_item_0".equals(tag)) {
                        return new RecurringTeaserItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recurring_teaser_item is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDSCHECKOUTSUCCESSFRAGMENT: {
                    if ("layout/rewards_checkout_success_fragment_0".equals(tag)) {
                        return new RewardsCheckoutSuccessFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_checkout_success_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDSDETAILSLAYOUTACTIVITY: {
                    if ("layout/rewards_details_layout_activity_0".equals(tag)) {
                        return new RewardsDetailsLayoutActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_details_layout_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDSITEMLISTLARGE: {
                    if ("layout/rewards_item_list_large_0".equals(tag)) {
                        return new RewardsItemListLargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_item_list_large is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDSITEMLISTMEDIUM: {
                    if ("layout/rewards_item_list_medium_0".equals(tag)) {
                        return new RewardsItemListMediumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_item_list_medium is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDSPHOTOUPLOADACTIVITY: {
                    if ("layout/rewards_photo_upload_activity_0".equals(tag)) {
                        return new RewardsPhotoUploadActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rewards_photo_upload_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_SELFSERVICEBASEACTIVITYLAYOUT: {
                    if ("layout/self_service_base_activity_layout_0".equals(tag)) {
                        return new SelfServiceBaseActivityLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for self_service_base_activity_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SELFSERVICEEXISTINGTEAMLISTFRAGMENT: {
                    if ("layout/self_service_existing_team_list_fragment_0".equals(tag)) {
                        return new SelfServiceExistingTeamListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for self_service_existing_team_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SHARETEAMFRAGMENT: {
                    if ("layout/share_team_fragment_0".equals(tag)) {
                        return new ShareTeamFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_team_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SMARTPHONEWEARABLELISTFRAGMENT: {
                    if ("layout/smart_phone_wearable_list_fragment_0".equals(tag)) {
                        return new SmartPhoneWearableListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for smart_phone_wearable_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TEAMDETAILSFRAGMENT: {
                    if ("layout/team_details_fragment_0".equals(tag)) {
                        return new TeamDetailsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_UNITINFORMATIONACTIVITY: {
                    if ("layout/unit_information_activity_0".equals(tag)) {
                        return new UnitInformationActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for unit_information_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_UNITINFORMATIONBODYITEMS: {
                    if ("layout/unit_information_body_items_0".equals(tag)) {
                        return new UnitInformationBodyItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for unit_information_body_items is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWBULLETEDLAYOUT: {
                    if ("layout/view_bulleted_layout_0".equals(tag)) {
                        return new ViewBulletedLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bulleted_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINPUTEDITTEXT: {
                    if ("layout/view_input_edittext_0".equals(tag)) {
                        return new ViewInputEdittextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_input_edittext is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMILESTONEIMAGE: {
                    if ("layout/view_milestone_image_0".equals(tag)) {
                        return new ViewMilestoneImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_milestone_image is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPROGRESSSTREAK: {
                    if ("layout/view_progress_streak_0".equals(tag)) {
                        return new ViewProgressStreakBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_progress_streak is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWQUESANSWER: {
                    if ("layout/view_ques_answer_0".equals(tag)) {
                        return new ViewQuesAnswerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_ques_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_WEARABLEBASEACTVITY: {
                    if ("layout/wearable_base_actvity_0".equals(tag)) {
                        return new WearableBaseActvityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wearable_base_actvity is invalid. Received: " + tag);
                }
                case  LAYOUT_WEARABLEDATASOURCEITEM: {
                    if ("layout/wearable_data_source_item_0".equals(tag)) {
                        return new WearableDataSourceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wearable_data_source_item is invalid. Received: " + tag);
                }
                case  LAYOUT_WEARABLEINTRODUCTIONFRAGMENT: {
                    if ("layout/wearable_introduction_fragment_0".equals(tag)) {
                        return new WearableIntroductionFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wearable_introduction_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_WEARABLESETUPTUTORIALITEM: {
                    if ("layout/wearable_setup_tutorial_item_0".equals(tag)) {
                        return new WearableSetupTutorialItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wearable_setup_tutorial_item is invalid. Received: " + tag);
                }
                case  LAYOUT_WEARABLETRACKERCONNECTIONSUCCESSFRAGMENT: {
                    if ("layout/wearable_tracker_connection_success_fragment_0".equals(tag)) {
                        return new WearableTrackerConnectionSuccessFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wearable_tracker_connection_success_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_WEARABLETRACKERDETAILSFRAGMENT: {
                    if ("layout/wearable_tracker_details_fragment_0".equals(tag)) {
                        return new WearableTrackerDetailsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wearable_tracker_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_WEARABLETYPESELECTIONFRAGMENT: {
                    if ("layout/wearable_type_selection_fragment_0".equals(tag)) {
                        return new WearableTypeSelectionFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wearable_type_selection_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_WEEKLYPROGRESSITEMLARGE: {
                    if ("layout/weekly_progress_item_large_0".equals(tag)) {
                        return new WeeklyProgressItemLargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for weekly_progress_item_large is invalid. Received: " + tag);
                }
                case  LAYOUT_WEEKLYPROGRESSMODULEDETAILACTIVITY: {
                    if ("layout/weekly_progress_module_detail_activity_0".equals(tag)) {
                        // The last case, key 82, follows the same compare, construct or throw
                        // pattern as key 1. A layout added later needs a case of the same shape
                        // here, plus its own LAYOUT_ constant and entries in both lookup tables.
                        return new WeeklyProgressModuleDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for weekly_progress_module_detail_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP or when its local
        // key matches no case. Here null signals "not handled by this mapper" and is not treated
        // as an error.
        return null;
    }

    /**
     * Accepts several root views for one layout but builds only keys 30 and 31. Every other
     * layout, whether known to this mapper or not, gets null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so the views[0] access below
        // cannot fail on an empty array. A non-empty array whose first element is null still
        // throws NullPointerException at getTag.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same translation as the single-view overload: an id missing from the table
        // gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Tags on views[1] and later are never read
            // here, so a mismatch among them is not detected by this method.
            Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a missing tag on the first view throws
                // RuntimeException. This happens for every layout id this mapper knows, including
                // known ids with no case in the switch below, such as key 52.
                throw new RuntimeException("view must have a tag");
            }
            // Only two cases exist. For any other local key, for example 1 for
            // activity_app_settings, the switch matches nothing and the method returns null, even
            // when the tag is present and correct.
            switch(localizedLayoutId) {
                case  LAYOUT_INCLUDEBAMINFOBIOLOGICALAGELAYOUT: {
                    if ("layout/include_bam_info_biological_age_layout_0".equals(tag)) {
                        // Passes the caller's array reference on as it is, without copying it or
                        // cutting it down to its first element.
                        return new IncludeBamInfoBiologicalAgeLayoutBindingImpl(component, views);
                    }
                    // Uses the same message format as the single-view overload, so the exception
                    // text alone does not show which overload threw it.
                    throw new IllegalArgumentException("The tag for include_bam_info_biological_age_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBAMINFOCALCULATEAGELAYOUT: {
                    if ("layout/include_bam_info_calculate_age_layout_0".equals(tag)) {
                        return new IncludeBamInfoCalculateAgeLayoutBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for include_bam_info_calculate_age_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layout ids and for any known id other than keys 30 and 31.
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id. For example,
     * "layout/share_team_fragment_0" gives the R.layout.share_team_fragment id, while
     * "layout/share_team_fragment" without the "_0" suffix, or any other unlisted string, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. HashMap would also return null for a null
        // key that is absent, so this check skips the lookup but gives the same result of 0.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys here is the first access to the nested class, which runs that class's
        // static block. The tag table is therefore filled on the first getLayoutId call, not when
        // the outer class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null test. Returning tmpVal directly for an
        // unlisted tag would throw NullPointerException during unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding variable id to its name through InnerBrLookup. For example, 24 gives "item",
     * 65 gives "viewmodel" and 0 gives "_all". Any id outside 0 to 70 gives null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As in getLayoutId, the first read of InnerBrLookup.sKeys runs that class's static block.
        // There is no range check, so negative or too-large ids simply return null and do not
        // throw.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Supplies two other mappers for layouts and variables that this mapper does not list. Each
     * call builds a new list holding new mapper instances, so a caller can keep or modify the
     * returned list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two adds below. The list order is the order in which those
        // adds run.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The DataBinderMapperImpl of the androidx data binding base adapters library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The DataBinderMapperImpl class from the com.dalnevia.coaches package, created as a new
        // instance on each call.
        result.add(new com.dalnevia.coaches.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds binding variable names indexed by id, and in this class only convertBrIdToString reads
     * it. Because it is a separate static nested class, its table is built on the first access to
     * sKeys rather than when the outer class loads.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 71 equals the number of entries, ids 0 through 70, so filling the array
         * in the static block never grows it.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(71);

        static {
            // Ids run contiguously from 0. The names are sorted by character code, so uppercase
            // letters come before lowercase ones; for example, marketProductsCashBack at 33 comes
            // before marketplaceCashBack at 34. Id 0 holds "_all", and the other 70 ids follow
            // from 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "bamInfo");
            sKeys.put(2, "bulletAdapter");
            sKeys.put(3, "checkoutMarketItem");
            sKeys.put(4, "checkoutMarketProducts");
            sKeys.put(5, "course");
            sKeys.put(6, "courseItem");
            sKeys.put(7, "courseOverView");
            sKeys.put(8, "dataSource");
            sKeys.put(9, "dataViewVisibility");
            sKeys.put(10, "dividerDrawable");
            // Ids 11 to 14 are the four docUploadModule names, ordered by character code, so
            // "docUploadModuleItemsLarge" at 13 comes before "docUploadModuleLageHunitDetail" at
            // 14.
            sKeys.put(11, "docUploadModuleHunitDetail");
            sKeys.put(12, "docUploadModuleItems");
            sKeys.put(13, "docUploadModuleItemsLarge");
            sKeys.put(14, "docUploadModuleLageHunitDetail");
            sKeys.put(15, "email");
            sKeys.put(16, "emptyScreenListener");
            sKeys.put(17, "emptyScreenVisibility");
            sKeys.put(18, "fullStateVisibility");
            sKeys.put(19, "hUnitDetail");
            sKeys.put(20, "imageData");
            sKeys.put(21, "isConnected");
            sKeys.put(22, "isEmpty");
            sKeys.put(23, "isLoading");
            sKeys.put(24, "item");
            sKeys.put(25, "items");
            sKeys.put(26, "largeMarketPlaceItems");
            sKeys.put(27, "largeRewardsItems");
            sKeys.put(28, "listener");
            sKeys.put(29, "marketDetailItems");
            sKeys.put(30, "marketDetailProduct");
            sKeys.put(31, "marketItemCashBack");
            sKeys.put(32, "marketItems");
            sKeys.put(33, "marketProductsCashBack");
            sKeys.put(34, "marketplaceCashBack");
            sKeys.put(35, "marketplaceItem");
            sKeys.put(36, "marketplaceItemCashBack");
            sKeys.put(37, "marketplaceItemLarge");
            sKeys.put(38, "marketplaceItemMedium");
            sKeys.put(39, "mediumMarketPlaceItems");
            sKeys.put(40, "mediumRewardsItems");
            sKeys.put(41, "milestone");
            sKeys.put(42, "milestoneImage");
            sKeys.put(43, "moduleHunitDetail");
            sKeys.put(44, "nickNameClickListener");
            sKeys.put(45, "nickNameStr");
            sKeys.put(46, "noDataViewVisibilities");
            sKeys.put(47, "oneTimeModuleHunitDetail");
            sKeys.put(48, "oneTimeModuleItems");
            sKeys.put(49, "personalChallenges");
            sKeys.put(50, "profileTitle");
            sKeys.put(51, "progressVisibility");
            sKeys.put(52, "quesAnsAdapter");
            sKeys.put(53, "recurringModuleHunitDetail");
            sKeys.put(54, "recurringModuleItems");
            sKeys.put(55, "rewardDetail");
            sKeys.put(56, "streak");
            sKeys.put(57, "successCheckoutProduct");
            sKeys.put(58, "successCheckoutProductV2");
            sKeys.put(59, "textBackground");
            sKeys.put(60, "textStyle");
            sKeys.put(61, "title");
            sKeys.put(62, "trackerData");
            sKeys.put(63, "tutorialItem");
            sKeys.put(64, "unitBodyItems");
            // "viewmodel" at 65 comes before "viewsCallback" at 66 because "m" sorts before "s".
            // convertBrIdToString returns the name exactly as written here, with the same case.
            sKeys.put(65, "viewmodel");
            sKeys.put(66, "viewsCallback");
            sKeys.put(67, "visibilities");
            sKeys.put(68, "weeklyProgressTeaserItemLarge");
            sKeys.put(69, "weeklyProgressTeaserModuleHunitDetail");
            // Id 70 is the last entry, so convertBrIdToString(71) returns null.
            sKeys.put(70, "weeklyProgressTitles");
        }
    }

    /**
     * Tag-to-layout table used by getLayoutId. Its keys are the same 82 tag strings that the
     * getDataBinder cases compare against. Its values are the same R.layout ids that
     * INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so a tag can be turned into a local key in two
     * steps.
     */
    public static class InnerLayoutIdLookup {
        /**
         * HashMap rounds an initial capacity of 82 up to a table of 128 buckets. With the default
         * load factor of 0.75, the resize threshold is 96, so the 82 entries fit without
         * rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

        static {
            // Each key here is the layout name wrapped as "layout/" + name + "_0"; for example,
            // activity_app_settings gives "layout/activity_app_settings_0". A tag listed here with
            // no matching getDataBinder case would make getLayoutId return an id that
            // getDataBinder then answers with null.
            sKeys.put("layout/activity_app_settings_0", ch.css.active365.R.layout.activity_app_settings);
            sKeys.put("layout/activity_create_account_0", ch.css.active365.R.layout.activity_create_account);
            sKeys.put("layout/activity_email_conformation_0", ch.css.active365.R.layout.activity_email_conformation);
            sKeys.put("layout/activity_final_onboarding_0", ch.css.active365.R.layout.activity_final_onboarding);
            sKeys.put("layout/activity_introduction_0", ch.css.active365.R.layout.activity_introduction);
            sKeys.put("layout/activity_milestone_info_0", ch.css.active365.R.layout.activity_milestone_info);
            sKeys.put("layout/activity_profile_0", ch.css.active365.R.layout.activity_profile);
            sKeys.put("layout/activity_result_password_recover_by_email_0", ch.css.active365.R.layout.activity_result_password_recover_by_email);
            sKeys.put("layout/adapter_profile_bulleted_0", ch.css.active365.R.layout.adapter_profile_bulleted);
            sKeys.put("layout/adapter_profiledata_0", ch.css.active365.R.layout.adapter_profiledata);
            sKeys.put("layout/adapter_question_answer_0", ch.css.active365.R.layout.adapter_question_answer);
            sKeys.put("layout/bam_info_layout_activity_0", ch.css.active365.R.layout.bam_info_layout_activity);
            sKeys.put("layout/challenge_available_challenges_view_0", ch.css.active365.R.layout.challenge_available_challenges_view);
            sKeys.put("layout/connected_google_fit_tracker_fragment_0", ch.css.active365.R.layout.connected_google_fit_tracker_fragment);
            sKeys.put("layout/connected_wearable_status_fragment_0", ch.css.active365.R.layout.connected_wearable_status_fragment);
            sKeys.put("layout/course_list_detail_fragment_0", ch.css.active365.R.layout.course_list_detail_fragment);
            sKeys.put("layout/courses_explanation_list_item_0", ch.css.active365.R.layout.courses_explanation_list_item);
            sKeys.put("layout/courses_list_item_0", ch.css.active365.R.layout.courses_list_item);
            sKeys.put("layout/create_new_team_fragment_0", ch.css.active365.R.layout.create_new_team_fragment);
            sKeys.put("layout/doc_upload_item_0", ch.css.active365.R.layout.doc_upload_item);
            sKeys.put("layout/doc_upload_item_large_0", ch.css.active365.R.layout.doc_upload_item_large);
            sKeys.put("layout/fitness_tracker_details_fragment_0", ch.css.active365.R.layout.fitness_tracker_details_fragment);
            sKeys.put("layout/fragment_educational_info_0", ch.css.active365.R.layout.fragment_educational_info);
            sKeys.put("layout/fragment_exercise_info_0", ch.css.active365.R.layout.fragment_exercise_info);
            sKeys.put("layout/fragment_exercise_manual_tracking_info_0", ch.css.active365.R.layout.fragment_exercise_manual_tracking_info);
            sKeys.put("layout/fragment_manual_tracking_close_confimation_dialog_0", ch.css.active365.R.layout.fragment_manual_tracking_close_confimation_dialog);
            sKeys.put("layout/fragment_mindful_manual_tracking_info_0", ch.css.active365.R.layout.fragment_mindful_manual_tracking_info);
            sKeys.put("layout/fragment_mindfull_info_0", ch.css.active365.R.layout.fragment_mindfull_info);
            sKeys.put("layout/google_fit_connection_precudure_fragment_0", ch.css.active365.R.layout.google_fit_connection_precudure_fragment);
            // The tags for keys 30 and 31 are listed like all the others, so getLayoutId makes no
            // distinction between layouts built from one view and layouts built from a View array.
            sKeys.put("layout/include_bam_info_biological_age_layout_0", ch.css.active365.R.layout.include_bam_info_biological_age_layout);
            sKeys.put("layout/include_bam_info_calculate_age_layout_0", ch.css.active365.R.layout.include_bam_info_calculate_age_layout);
            sKeys.put("layout/include_bam_info_questions_layout_0", ch.css.active365.R.layout.include_bam_info_questions_layout);
            sKeys.put("layout/include_empty_profile_0", ch.css.active365.R.layout.include_empty_profile);
            sKeys.put("layout/include_full_state_0", ch.css.active365.R.layout.include_full_state);
            sKeys.put("layout/market_place_checkout_fragment_0", ch.css.active365.R.layout.market_place_checkout_fragment);
            sKeys.put("layout/market_place_checkout_success_fragment_0", ch.css.active365.R.layout.market_place_checkout_success_fragment);
            sKeys.put("layout/market_place_checkout_success_v2_fragment_0", ch.css.active365.R.layout.market_place_checkout_success_v2_fragment);
            sKeys.put("layout/market_place_collect_unit_email_fragment_0", ch.css.active365.R.layout.market_place_collect_unit_email_fragment);
            sKeys.put("layout/market_place_collect_unit_name_fragment_0", ch.css.active365.R.layout.market_place_collect_unit_name_fragment);
            sKeys.put("layout/market_place_detail_fragment_0", ch.css.active365.R.layout.market_place_detail_fragment);
            sKeys.put("layout/market_place_email_enrty_fragment_0", ch.css.active365.R.layout.market_place_email_enrty_fragment);
            sKeys.put("layout/market_place_item_detail_v2_0", ch.css.active365.R.layout.market_place_item_detail_v2);
            sKeys.put("layout/market_place_item_large_0", ch.css.active365.R.layout.market_place_item_large);
            sKeys.put("layout/market_place_item_list_large_0", ch.css.active365.R.layout.market_place_item_list_large);
            sKeys.put("layout/market_place_item_list_medium_0", ch.css.active365.R.layout.market_place_item_list_medium);
            sKeys.put("layout/market_place_item_medium_0", ch.css.active365.R.layout.market_place_item_medium);
            sKeys.put("layout/market_place_items_0", ch.css.active365.R.layout.market_place_items);
            sKeys.put("layout/market_place_receive_cashback_fragment_0", ch.css.active365.R.layout.market_place_receive_cashback_fragment);
            sKeys.put("layout/merge_title_view_0", ch.css.active365.R.layout.merge_title_view);
            sKeys.put("layout/new_wearable_list_fragment_0", ch.css.active365.R.layout.new_wearable_list_fragment);
            sKeys.put("layout/one_time_teaser_item_0", ch.css.active365.R.layout.one_time_teaser_item);
            sKeys.put("layout/progress_accent_0", ch.css.active365.R.layout.progress_accent);
            sKeys.put("layout/progress_fragment_0", ch.css.active365.R.layout.progress_fragment);
            sKeys.put("layout/progress_personal_list_item_0", ch.css.active365.R.layout.progress_personal_list_item);
            sKeys.put("layout/progress_tracker_list_item_0", ch.css.active365.R.layout.progress_tracker_list_item);
            sKeys.put("layout/recurring_teaser_item_0", ch.css.active365.R.layout.recurring_teaser_item);
            sKeys.put("layout/rewards_checkout_success_fragment_0", ch.css.active365.R.layout.rewards_checkout_success_fragment);
            sKeys.put("layout/rewards_details_layout_activity_0", ch.css.active365.R.layout.rewards_details_layout_activity);
            sKeys.put("layout/rewards_item_list_large_0", ch.css.active365.R.layout.rewards_item_list_large);
            sKeys.put("layout/rewards_item_list_medium_0", ch.css.active365.R.layout.rewards_item_list_medium);
            sKeys.put("layout/rewards_photo_upload_activity_0", ch.css.active365.R.layout.rewards_photo_upload_activity);
            sKeys.put("layout/self_service_base_activity_layout_0", ch.css.active365.R.layout.self_service_base_activity_layout);
            sKeys.put("layout/self_service_existing_team_list_fragment_0", ch.css.active365.R.layout.self_service_existing_team_list_fragment);
            sKeys.put("layout/share_team_fragment_0", ch.css.active365.R.layout.share_team_fragment);
            sKeys.put("layout/smart_phone_wearable_list_fragment_0", ch.css.active365.R.layout.smart_phone_wearable_list_fragment);
            sKeys.put("layout/team_details_fragment_0", ch.css.active365.R.layout.team_details_fragment);
            sKeys.put("layout/unit_information_activity_0", ch.css.active365.R.layout.unit_information_activity);
            sKeys.put("layout/unit_information_body_items_0", ch.css.active365.R.layout.unit_information_body_items);
            sKeys.put("layout/view_bulleted_layout_0", ch.css.active365.R.layout.view_bulleted_layout);
            sKeys.put("layout/view_input_edittext_0", ch.css.active365.R.layout.view_input_edittext);
            sKeys.put("layout/view_milestone_image_0", ch.css.active365.R.layout.view_milestone_image);
            sKeys.put("layout/view_progress_streak_0", ch.css.active365.R.layout.view_progress_streak);
            sKeys.put("layout/view_ques_answer_0", ch.css.active365.R.layout.view_ques_answer);
            sKeys.put("layout/wearable_base_actvity_0", ch.css.active365.R.layout.wearable_base_actvity);
            sKeys.put("layout/wearable_data_source_item_0", ch.css.active365.R.layout.wearable_data_source_item);
            sKeys.put("layout/wearable_introduction_fragment_0", ch.css.active365.R.layout.wearable_introduction_fragment);
            sKeys.put("layout/wearable_setup_tutorial_item_0", ch.css.active365.R.layout.wearable_setup_tutorial_item);
            sKeys.put("layout/wearable_tracker_connection_success_fragment_0", ch.css.active365.R.layout.wearable_tracker_connection_success_fragment);
            sKeys.put("layout/wearable_tracker_details_fragment_0", ch.css.active365.R.layout.wearable_tracker_details_fragment);
            sKeys.put("layout/wearable_type_selection_fragment_0", ch.css.active365.R.layout.wearable_type_selection_fragment);
            sKeys.put("layout/weekly_progress_item_large_0", ch.css.active365.R.layout.weekly_progress_item_large);
            // Last of the 82 entries. HashMap.put with an existing key replaces that key's value,
            // so a repeated tag would leave one entry and the map would hold fewer than 82.
            sKeys.put("layout/weekly_progress_module_detail_activity_0", ch.css.active365.R.layout.weekly_progress_module_detail_activity);
        }
    }
}
