/*
 * Groups attribute id arrays and index constants for reading styled attributes of custom views: a
 * cover flow, a circle flow indicator, a view flow, view bounds, a circular image, an action
 * sheet, a 3D rotate animation and a sticky-header list. A view passes an int[] when it obtains
 * styled attributes, and the returned TypedArray holds values at the same positions. Each
 * Name_attr constant is one of those positions. Every constant must stay below its array's length,
 * and in each array every position from 0 to length−1 is covered by exactly one constant.
 */
package com.obdato.mumsay;

/**
 * Get all the id from R.styleable_<br>
 * <br>
 * 获取全部的ID从R.styleable_<br>
 */
public final class StyleableIds
{

    /**
     * Six entries. The six FancyCoverFlow_ constants cover positions 0 to 5 once each, so
     * actionDistance = 5 reads the last entry.
     */
    public static final int[] FancyCoverFlow =
    { 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997 };

    public static final int FancyCoverFlow_actionDistance = 5;
    public static final int FancyCoverFlow_maxRotation = 3;
    public static final int FancyCoverFlow_scaleDownGravity = 4;

    /**
     * Declared after positions 3 to 5 but holding 0 to 2: each constant's value, not its place in
     * the file, decides which entry it reads.
     */
    public static final int FancyCoverFlow_unselectedAlpha = 0;
    public static final int FancyCoverFlow_unselectedSaturation = 1;
    public static final int FancyCoverFlow_unselectedScale = 2;

    /**
     * Eight entries, with the inline comments naming each one. The index constants 0 to 7 follow
     * that same order, so fadeOut = 4 reads the fifth entry.
     */
    public static final int[] CircleFlowIndicator =
    { 2130771981,// activeColor
            2130771982,// inactiveColor
            2130771983,// radius
            2130771984,// centered
            2130771985,// fadeOut
            2130771986,// inactiveType
            2130771987,// activeType
            2130771988 };// indicatorType

    public static final int CircleFlowIndicator_activeColor = 0;

    public static final int CircleFlowIndicator_centered = 3;

    public static final int CircleFlowIndicator_fadeOut = 4;

    // CircleFlowIndicator attrs
    public static final int CircleFlowIndicator_inactiveColor = 1;

    public static final int CircleFlowIndicator_inactiveType = 5;

    public static final int CircleFlowIndicator_radius = 2;

    public static final int CircleFlowIndicator_activeType = 6;

    public static final int CircleFlowIndicator_indicatorType = 7;

    /**
     * A one-entry array, paired with a single constant of value 0, as CustomViewBounds is below.
     */
    public static final int[] ViewFlow =
    { 2130772006 };

    // array attr of the ViewFlow style
    public static final int ViewFlow_sidebuffer = 0;

    public static final int[] CustomViewBounds =
    { 2130771991 };
    public static final int CustomViewBounds_widthToheight = 0;

    /**
     * Two entries: border_width reads position 0 and border_color reads position 1.
     */
    public static final int[] CircularImage =
    { 2130771989, 2130771990 };
    // Circular_image
    // styleable attributes.

    public static final int CircularImage_border_width = 0;
    public static final int CircularImage_border_color = 1;

    // ActionSheet
    // styleable attributes.
    public static final int[] ActionSheet =
    { 2130771968, 2130771969, 2130771970, 2130771971,
            2130771972, 2130771973, 2130771974, 2130771975,
            2130771976, 2130771977, 2130771978, 2130771979 };

    // Rotate3dAnimation
    // styleable attributes.
    public static final int[] Rotate3dAnimation =
    { 2130771998, 2130771999, 2130772000, 2130772001, 2130772002 };

    /**
     * The Rotate3dAnimation array has five entries. rollType 0, fromDeg 1, toDeg 2, pivotX 3 and
     * pivotY 4 each take one slot.
     */
    public static final int Rotate3dAnimation_fromDeg = 1;
    public static final int Rotate3dAnimation_pivotX = 3;
    public static final int Rotate3dAnimation_pivotY = 4;

    public static final int Rotate3dAnimation_rollType = 0;

    public static final int Rotate3dAnimation_toDeg = 2;

    /** StickyListHeadersListView */
    public static final int[] StickyListHeadersListView =
    { 16842879, // 0
            16842965, // 1
            16842966, // 2
            16842967, // 3
            16842968, // 4
            16842969, // 5
            16842974, // 6
            16842976, // 7
            16842987, // 8
            16843003, // 9
            16843004, // 10
            16843005, // 11
            16843006, // 12
            16843008, // 13
            16843009, // 14
            16843049, // 15
            16843050, // 16
            16843051, // 17
            16843302, // 18
            16843457, // 19
            16843573, // 20
            16843685, // 21
            2130772003, // 22
            2130772004, // 23
            2130772005 // 24

    };

    /**
     * Positions 22 to 24 are the last three entries of StickyListHeadersListView, read by the
     * constants without the android_ prefix.
     */
    public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
    public static final int StickyListHeadersListView_hasStickyHeaders = 23;
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;

    /**
     * Positions 0 to 21 are the entries read by the android_ constants, in the array's order.
     * Inserting an entry anywhere in the array would shift every constant after that point.
     */
    public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
    public static final int StickyListHeadersListView_android_padding = 1;
    public static final int StickyListHeadersListView_android_paddingLeft = 2;
    public static final int StickyListHeadersListView_android_paddingTop = 3;
    public static final int StickyListHeadersListView_android_paddingRight = 4;
    public static final int StickyListHeadersListView_android_paddingBottom = 5;
    public static final int StickyListHeadersListView_android_scrollbars = 6;
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
    public static final int StickyListHeadersListView_android_clipToPadding = 8;

    public static final int StickyListHeadersListView_android_listSelector = 9;
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
    public static final int StickyListHeadersListView_android_stackFromBottom = 11;

    public static final int StickyListHeadersListView_android_scrollingCache = 12;
    public static final int StickyListHeadersListView_android_transcriptMode = 13;
    public static final int StickyListHeadersListView_android_cacheColorHint = 14;
    public static final int StickyListHeadersListView_android_divider = 15;
    public static final int StickyListHeadersListView_android_dividerHeight = 16;

    public static final int StickyListHeadersListView_android_choiceMode = 17;
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
    public static final int StickyListHeadersListView_android_overScrollMode = 19;
    public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;

    /**
     * A separate one-entry array, distinct from ActionSheet; its only constant is 0.
     */
    public static final int[] ActionSheets =
    { 2130771980 };
    public static final int ActionSheets_actionSheetStyle = 0;

    /**
     * The twelve ActionSheet_ constants, declared in mixed order, cover positions 0 to 11 of the
     * twelve-entry ActionSheet array once each. For example, actionSheetTextSize = 11 reads its
     * last entry.
     */
    public static final int ActionSheet_otherButtonMiddleBackground = 3;
    public static final int ActionSheet_cancelButtonBackground = 1;
    public static final int ActionSheet_actionSheetBackground = 0;
    public static final int ActionSheet_otherButtonSingleBackground = 5;
    public static final int ActionSheet_cancelButtonTextColor = 6;
    public static final int ActionSheet_otherButtonSpacing = 9;
    public static final int ActionSheet_otherButtonTextColor = 7;
    public static final int ActionSheet_otherButtonBottomBackground = 4;
    public static final int ActionSheet_actionSheetTextSize = 11;
    public static final int ActionSheet_cancelButtonMarginTop = 10;
    public static final int ActionSheet_otherButtonTopBackground = 2;
    public static final int ActionSheet_actionSheetPadding = 8;
}
