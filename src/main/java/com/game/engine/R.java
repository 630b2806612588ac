package com.game.engine;

public final class R {
    public static final class attr {
        /** 
         Value type is: <code>float</code>
         */
        public static final int cameraBearing=0x7f010001;
        /** 
         Value type is: <code>float</code>
         */
        public static final int cameraTargetLat=0x7f010002;
        /** 
         Value type is: <code>float</code>
         */
        public static final int cameraTargetLng=0x7f010003;
        /** 
         Value type is: <code>float</code>
         */
        public static final int cameraTilt=0x7f010004;
        /** 
         Value type is: <code>float</code>
         */
        public static final int cameraZoom=0x7f010005;
        /** 
<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
         */
        public static final int mapType=0x7f010000;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int uiCompass=0x7f010006;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int uiRotateGestures=0x7f010007;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int uiScrollGestures=0x7f010008;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int uiTiltGestures=0x7f010009;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int uiZoomControls=0x7f01000a;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int uiZoomGestures=0x7f01000b;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int useViewLifecycle=0x7f01000c;
        /** 
         Value type is: <code>boolean</code>
         */
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040011;
        public static final int common_signin_btn_text_light=0x7f040012;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_launcher=0x7f020018;
    }
    public static final class id {
        public static final int hybrid=0x7f050004;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int satellite=0x7f050002;
        public static final int terrain=0x7f050003;
        public static final int textView2=0x7f050006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int inner=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f060016;
        public static final int app_name=0x7f060015;
        public static final int auth_client_availability_notification_title=0x7f06000f;
        public static final int auth_client_play_services_err_notification_msg=0x7f060010;
        public static final int auth_client_requested_by_msg=0x7f060011;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_unknown_issue=0x7f060009;
        public static final int common_google_play_services_unsupported_text=0x7f06000b;
        public static final int common_google_play_services_unsupported_title=0x7f06000a;
        public static final int common_google_play_services_update_button=0x7f06000c;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f06000d;
        public static final int common_signin_button_text_long=0x7f06000e;
        public static final int hello_world=0x7f060017;
        public static final int location_client_ulr_inactive_age_under_13=0x7f060012;
        public static final int location_client_ulr_inactive_age_unknown=0x7f060013;
        public static final int location_client_ulr_inactive_unknown_restriction=0x7f060014;
        public static final int menu_settings=0x7f060018;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        /** Attributes that can be used with a MapFragment.

           These attributes are meant to be specified in a {@link com.game.engine.R.layout layout}
           file. These attributes are used to specify {@link GoogleMapOptions} values for the
           {@link SupportMapFragment} or {@link com.google.android.gms.maps.MapFragment}.
           <p>
           
           <p>This symbol is the offset where the {@link com.game.engine.R.attr#cameraBearing}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Sets the 'bearing' parameter in the initial camera position,
which is the compass bearing in degrees in range 0..360.
The default value is 0f.
         


           @attr name com.game.engine:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#cameraTargetLat}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Sets the 'target' (latitude component) parameter in the initial camera
position, which is the latitude component of the center of the map.
The default value is 0f.
         


           @attr name com.game.engine:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#cameraTargetLng}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Sets the 'target' (longitude component) parameter in the initial camera
position, which is the longitude component of the center of the map.
The default value is 0f.
         


           @attr name com.game.engine:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#cameraTilt}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Sets the 'tilt' parameter in the initial camera position, which is the
viewing angle in range 0..90. The default value is 0f.
         


           @attr name com.game.engine:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#cameraZoom}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Sets the 'zoom' parameter in the initial camera position.
      


           @attr name com.game.engine:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#uiCompass}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether the compass should be enabled.
The default value is true.
         


           @attr name com.game.engine:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#uiRotateGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether rotate gestures should be enabled.
The default value is true.
         


           @attr name com.game.engine:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#uiScrollGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether scroll gestures should be enabled.
The default value is true.
         


           @attr name com.game.engine:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#uiTiltGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether tilt gestures should be enabled.
The default value is true.
         


           @attr name com.game.engine:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#uiZoomControls}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether zoom controls should be enabled.
The default value is true.
         


           @attr name com.game.engine:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#uiZoomGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether zoom gestures should be enabled.
The default value is true.
         


           @attr name com.game.engine:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#useViewLifecycle}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether the {@link com.google.android.gms.maps.MapView} should respect this
fragment's lifecycle. The default is false, but if set to true, the MapView will receive
lifecycle callbacks from this Fragment. An example of when you would want to set this to
false is if you want to keep the GoogleMap active even when it's on the back stack. An
example of when you would want to set this to true is if you want to make sure that you
release GoogleMap resources when this fragment is no longer being shown.
The default value is false.
         


           @attr name com.game.engine:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#zOrderOnTop}
           attribute's value can be found in the {@link #MapAttrs} array.
           
@attr description
Specifies whether the {@link com.google.android.gms.maps.MapView} should be rendered above the
window. Note if this is set to true, then the user will not be able to set normal animations
for this Fragment. An example of when you would want to set this to true is if you want to
make sure that an infowindow is always drawn above the map (in other layouts having the
fragment animate normally). The default is "false".

         


           @attr name com.game.engine:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        /** Attributes that can be used with a MapView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.game.engine:cameraBearing}</code></td><td>Sets the 'bearing' parameter in the initial camera position,</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.game.engine:cameraTargetLat}</code></td><td>Sets the 'target' (latitude component) parameter in the initial camera</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.game.engine:cameraTargetLng}</code></td><td>Sets the 'target' (longitude component) parameter in the initial camera</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.game.engine:cameraTilt}</code></td><td>Sets the 'tilt' parameter in the initial camera position, which is the</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.game.engine:cameraZoom}</code></td><td>Sets the 'zoom' parameter in the initial camera position.</td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.game.engine:mapType}</code></td><td>The type of map to display.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.game.engine:uiCompass}</code></td><td>Specifies whether the compass should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.game.engine:uiRotateGestures}</code></td><td>Specifies whether rotate gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.game.engine:uiScrollGestures}</code></td><td>Specifies whether scroll gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.game.engine:uiTiltGestures}</code></td><td>Specifies whether tilt gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.game.engine:uiZoomControls}</code></td><td>Specifies whether zoom controls should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.game.engine:uiZoomGestures}</code></td><td>Specifies whether zoom gestures should be enabled.</td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.game.engine:useViewLifecycle}</code></td><td>Specifies whether the {@link com.google.android.gms.maps.MapView} should respect this</td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.game.engine:zOrderOnTop}</code></td><td>Specifies whether the {@link com.google.android.gms.maps.MapView} should be rendered above the</td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /** <p>This symbol is the offset where the {@link com.game.engine.R.attr#mapType}
           attribute's value can be found in the {@link #MapAttrs} array.
           <p>May be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
           
@attr description
The type of map to display.
         


           @attr name com.game.engine:mapType
        */
        public static final int MapAttrs_mapType = 0;
    };
}
