/*
 * Collects the app's shared constants in nested static classes: the server base address and
 * endpoint URLs, Intent extra keys, display text for relative days and weekdays, integer codes for
 * itinerary item kinds, one-letter bubble type strings, and keys and values for navigation
 * settings. None of the classes holds mutable state, so any code can read them at any time and in
 * any order. Every endpoint in TreelineAddress is HOST with a path appended, so changing HOST
 * moves all of them at once.
 */
package com.solvilin.constent;

import com.amap.api.maps.model.LatLng;

public class Const {
    /**
     * HOST has no trailing slash, and every TreelineAddress path starts with "/", so joining the
     * two gives exactly one slash between host and path.
     */
    public static final String HOST = "http://www.travelguide.example";
    /**
     * This URL is written out in full rather than built from HOST, so a change to HOST does not
     * carry over to it.
     */
    public static final String VersionUrl = "http://www.travelguide.example/travelAPI/selectedition.php";
    public static final String CLIEN_TYPE = "Android 客户端";
    /**
     * AMap's LatLng takes latitude first, so this point is latitude 29.598936, longitude
     * 106.552216. Unlike the strings, it is an object created when the class initialises, not an
     * inlined compile-time constant.
     */
    public static final LatLng LONGTOUSI = new LatLng(29.598936, 106.552216);
    /**
     * Extra keys for Intents. The sender and the receiver must use the same constant. Matching is
     * by exact, case-sensitive string, so the "com.Solvilin" and "com.solvilin" prefixes are different
     * keys.
     */
    public static final class IntentKey
    {
        /**
         * Unlike the other keys, this one is a bare word with no package-style prefix, so any
         * other extra put under the same word on one Intent replaces it.
         */
        public static final String Intentshare = "share";
        /**
         * 热门跳转值*/
        public static final String IntentHot = "com.solvilin.fragment.hot.key";
        /**
         * web查看资源*/
        public static final String Intentscnecspot = "com.solvilin.ui.scnecspotcontent.key";
        /**
         * 点击进入导航的经纬度*/
        public static final String IntentTourNavigation = "com.Solvilin.ui.navigation.key";
        /**
         * Latitude and longitude travel under two separate keys, so a sender must put both extras
         * for a receiver to rebuild the point.
         */
        public static final String IntentTourlatitude = "com.Solvilin.ui.navigation.latitude.key";
        public static final String IntentTourlongitude = "com.Solvilin.ui.navigation.longitude.key";

        /**
         * 新闻 游记 攻略 web*/
        public static final String Intentwebview = "com.Solvilin.ui.main.webview.key";
        /**
         * 联系人头像*/
        public static final String IntentTourball = "com.Solvilin.ui.main.tourball.key";
        /**
         * 精选处固定的roadbook_id*/
        public static final String IntentTourjx = "com.Solvilin.ui.main.jx.key";
        /**
         * 记录用户查看攻略的状态
         */
        public static final String Intentbooksstatus = "com.Solvilin.ui.books.status.key";
        /**
         * 记录过来取的值
         */
        public static final String IntentTourCountry = "com.solvilin.ui.tourcountry.key";
        /**
         * This key shares the lowercase com.solvilin prefix with IntentTourCountry and IntentHot,
         * while the navigation, webview, tourball, jx and books keys use com.Solvilin.
         */
        public static final String IntentTourTreeLine = "com.solvilin.ui.tourlines.key";
    }

    /**
     * Chinese words for days relative to today and the seven weekday names; these are display
     * text, so editing a value changes what users see wherever it is used.
     */
    public static final class UserDate
    {
        /**前天*/
        public static final String BEFORE_YESTERDAY  = "前天";
        /**昨天*/
        public static final String YESTERDAY = "昨天";
        /**今天*/
        public static final String TODAY = "今天";
        /**明天*/
        public static final String TOMORROW = "明天";
        /**后天*/
        public static final String AFTER_TOMORROW = "后天";

        /**星期天*/
        public static final String SUNDAY = "星期日";
        /**星期一*/
        public static final String  MONDAY = "星期一";
        /**星期二*/
        public static final String TUESDAY = "星期二";
        /**星期三*/
        public static final String WEDNESDAY = "星期三";
        /**星期四*/
        public static final String THURSDAY = "星期四";
        /**星期五*/
        public static final String FRIDAY = "星期五";
        /**星期六*/
        public static final String SATURDAY = "星期六";

    }
    /**
     * Each endpoint is HOST followed by a path. Both parts are constants, so the whole string is a
     * compile-time constant that Java copies into every class using it, and those classes must be
     * recompiled after a change.
     */
    public static final class TreelineAddress
    {
        /**
         * 国家局*/
        public static final String TreeCountryAddress = HOST+"/travelAPI/selectgj.php";
        /**
         * 行线*/
        @Deprecated/**过时废弃*/
        public static final String TreeContentAddress = HOST+"/travelAPI/selectlus.php";
        /**悦读攻略第一次加载数据*/
        @Deprecated
        public static final String selectbookandroid = HOST+"/travelAPI/selectbookandroid.php";
        public static final String newmyloadbooks = HOST+"/travelAPI/newselectbookandroid.php";
        /**悦读攻略首页热门*/
        public static final String newsloadbook = HOST+"/travelAPI/newselectlus.php";
        /**悦读攻略首页轮播*/
        public static final String hot = HOST+"/travelAPI/selectappbk.php";
        /**验证身份证url*/
        public static final String validation = HOST+"/travelAPI/validation.php";
        /**修改密码url*/
        public static final String updatepwdnew = HOST+"/travelAPI/updatapwdnew.php";
        public static final String selectcustinfo = HOST+"/travelAPI/selectcustinfo.php";
        public static final String updataname = HOST+"/travelAPI/updataname.php";
        public static final String updataimg = HOST+"/travelAPI/updataimg.php";
        /**记载三角球里面的联系人地址*/
        public static final String selectmessage = HOST+"/travelAPI/selectmessage.php";
        /**评论点赞的url*/
        public static final String Booksselectcase = HOST+"/travelAPI/selectcase.php";
        public static final String Booksinsertcasegoto = HOST+"/travelAPI/insertcasegoto.php";
        public static final String Booksinsertcasepraise = HOST+"/travelAPI/insertcasepraise.php";
        public static final String insertuser =HOST+"/travelAPI/insertuser.php" ;
        /**
         * 手机验证短信url*/
        public static final String SendTemplateSMS =HOST+"/travelAPI/SendTemplateSMS.php" ;
        /**
         * This endpoint pairs with SendTemplateSMS: the same script name with a yanzheng suffix,
         * just as VoiceVerifyyanzheng pairs with VoiceVerify.
         */
        public static final String SendTemplateSMSyanzheng =HOST+"/travelAPI/SendTemplateSMSyanzheng.php" ;
        public static final String TourLogin = HOST+"/travelAPI/login.php";

        public static final String selecttriproadbookval = HOST+"/travelAPI/selecttriproadbookval.php";
        public static final String selecttriproadbook = HOST+"/travelAPI/selecttriproadbook.php";
        /**
         * The constant name and the script name differ here: the path ends in xqandroid, not xq.
         */
        public static final String selecttriproadbookxq = HOST+"/travelAPI/selecttriproadbookxqandroid.php";
        public static final String selectappindex = HOST+"/travelAPI/selectappindex.php";
        public static final String TourRegister = HOST+"/travelAPI/userinfo.php";
        public static final String VoiceVerify =HOST+"/travelAPI/VoiceVerify.php" ;
        public static final String VoiceVerifyyanzheng =HOST+"/travelAPI/VoiceVerifyyanzheng.php" ;
        /**
         * 悦读攻略标签*/
        public static final String selecttriproadbookC = HOST+"/travelAPI/selecttriproadbookC.php";



    }

    /**
     * Integer codes for itinerary item kinds (airplane, train, taxi, rental car, light rail or
     * bus, walking, scenic spot, hotel, ferry). The values run 1 to 8, then jump to 10 for SHIP.
     * Being compile-time int constants, they can serve as switch case labels.
     */
    public static final class TreeType
    {
        /**
         * 飞机*/
        public static final int AIRPLNE = 1;
        /**
         * 火车*/
        public static final int TRIAN = 2;
        /**
         * 出租车*/
        public static final int TAXI = 3;
        /**
         * 租车*/
        public static final int CAR = 4;
        /**
         * 轻轨公交*/
        public static final int LIGHTRAILORBUS = 5;
        /**
         * 步行*/
        public static final int WALK = 6;
        /**
         * 景点*/
        public static final int SCENICSPOT = 7;
        /**
         * 酒店*/
        public static final int HOTEL = 8;
        /**
         * 轮渡*/

        public static final int SHIP = 10;
    }

    /**
     * One-letter lowercase strings, all distinct, so a comparison against one of them matches
     * exactly one value.
     */
    public static final class PaopaoType
    {
        /**
         * 气泡点击时跳转不同的fragment*/
        public static final String M = "m";
        public static final String J = "j";
        public static final String P = "p";
        public static final String X = "x";
        public static final String S = "s";
    }

    /**
     * 导航设置的键与取值*/
    public static final class Utils
    {
        public static final String ACTIVITYINDEX = "activityindex";
        public static final String CAMERA = "camerabroadcast";
        /**
         * The boolean values pair up: OPEN_MODE, YES_MODE and NIGHT_MODE are all true, and
         * CLOSE_MODE, NO_MODE and DAY_MODE are all false.
         */
        public static final boolean CLOSE_MODE = false;
        public static final boolean DAY_MODE = false;
        /**
         * Measured against DAY_MODE (false) and NIGHT_MODE (true), a true flag means night and a
         * false flag means day.
         */
        public static final String DAY_NIGHT_MODE = "daynightmode";
        public static final String DEVIATION = "deviationrecalculation";
        public static final int EMULATORNAVI = 1;
        public static final String ISEMULATOR = "isemulator";
        public static final String JAM = "jamrecalculation";
        public static final boolean NIGHT_MODE = true;
        public static final boolean NO_MODE = false;
        public static final boolean OPEN_MODE = true;
        public static final String SCREEN = "screenon";
        public static final int SIMPLEGPSNAVI = 2;
        public static final int SIMPLEHUDNAVIE = 0;
        public static final int SIMPLEROUTENAVI = 3;
        public static final String THEME = "theme";
        public static final String TRAFFIC = "trafficbroadcast";
        public static final boolean YES_MODE = true;
    }


}
