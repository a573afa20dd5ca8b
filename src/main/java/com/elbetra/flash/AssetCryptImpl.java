/*
 * Serves the app's script and JSON assets to the Titanium runtime by path, all cut from one shared
 * in-memory byte array. initAssets builds an unmodifiable table from each path to an offset and
 * length inside that array. readAsset looks the path up and hands the matching slice to
 * TiVerify.filterDataInRange, found by reflection, then turns the returned bytes into a String. In
 * a production build, a connected debugger stops the process before any lookup happens.
 */
package com.elbetra.flash;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Implements the KrollAssetHelper.AssetCrypt hook, so readAsset is the single entry point the
 * runtime calls; all state is static and built once when the class loads.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 maps each char to exactly one byte, so a char position in the string is the same
	 * as a byte position here, which the ranges below depend on.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();

	/**
	 * Declared after assetsBytes, so static initialisation builds the byte array first and then
	 * this table.
	 */
	private static final Map<String, Range> assets = initAssets();

	private static Map<String, Range> initAssets() {
		Map<String, Range> result = new HashMap<String, Range>();
		// The ranges are laid end to end: this one covers bytes 0 to 479, and the next starts at 0
		// + 480 = 480.
		result.put("alloy/CFG.js", new Range(0, 480));
		result.put("alloy/moment.js", new Range(480, 61600));
		result.put("app.js", new Range(62080, 6752));
		result.put("alloy/backbone.js", new Range(68832, 48064));
		result.put("alloy/constants.js", new Range(116896, 7232));
		result.put("alloy/controllers/AgePolicy/agePolicy.js", new Range(124128, 6512));
		result.put("alloy/controllers/BaseController.js", new Range(130640, 15008));
		result.put("alloy/controllers/ForgotPassword/forgotPassword.js", new Range(145648, 7936));
		result.put("alloy/controllers/LoggedIn/loggedin.js", new Range(153584, 28560));
		result.put("alloy/controllers/Login/login.js", new Range(182144, 18128));
		result.put("alloy/controllers/MyPoints/mypoints.js", new Range(200272, 9808));
		result.put("alloy/controllers/MyPoints/points.js", new Range(210080, 3168));
		result.put("alloy/controllers/Offers/offer.js", new Range(213248, 4768));
		result.put("alloy/controllers/Offers/offers.js", new Range(218016, 6496));
		result.put("alloy/controllers/Profile/profile.js", new Range(224512, 10608));
		result.put("alloy/controllers/Register/register.js", new Range(235120, 9472));
		result.put("alloy/controllers/Scanner/scanner.js", new Range(244592, 12320));
		result.put("alloy/controllers/Settings/notificationRow.js", new Range(256912, 3792));
		result.put("alloy/controllers/Settings/settings.js", new Range(260704, 2880));
		result.put("alloy/controllers/Venues/club.js", new Range(263584, 34848));
		result.put("alloy/controllers/Venues/loyaltyPoints.js", new Range(298432, 7200));
		result.put("alloy/controllers/Venues/map.js", new Range(305632, 5872));
		result.put("alloy/controllers/Venues/venueContact.js", new Range(311504, 27824));
		result.put("alloy/controllers/Venues/venueRow.js", new Range(339328, 3776));
		result.put("alloy/controllers/Venues/venues.js", new Range(343104, 8944));
		result.put("alloy/controllers/index.js", new Range(352048, 5792));
		result.put("alloy/models/Pointslog.js", new Range(357840, 832));
		result.put("alloy/models/User.js", new Range(358672, 1088));
		result.put("alloy/models/Usersetting.js", new Range(359760, 800));
		result.put("alloy/models/Venues.js", new Range(360560, 752));
		result.put("alloy/styles/AgePolicy/agePolicy.js", new Range(361312, 6288));
		result.put("alloy/styles/ForgotPassword/forgotPassword.js", new Range(367600, 6480));
		result.put("alloy/styles/LoggedIn/loggedin.js", new Range(374080, 6320));
		result.put("alloy/styles/Login/login.js", new Range(380400, 6688));
		result.put("alloy/styles/MyPoints/mypoints.js", new Range(387088, 7632));
		result.put("alloy/styles/MyPoints/points.js", new Range(394720, 6704));
		result.put("alloy/styles/Offers/offer.js", new Range(401424, 6736));
		result.put("alloy/styles/Offers/offers.js", new Range(408160, 6496));
		result.put("alloy/styles/Profile/profile.js", new Range(414656, 6624));
		result.put("alloy/styles/Register/register.js", new Range(421280, 6192));
		result.put("alloy/styles/Scanner/scanner.js", new Range(427472, 7488));
		result.put("alloy/styles/Settings/notificationRow.js", new Range(434960, 6240));
		result.put("alloy/styles/Settings/settings.js", new Range(441200, 5952));
		result.put("alloy/styles/Venues/club.js", new Range(447152, 7712));
		result.put("alloy/styles/Venues/loyaltyPoints.js", new Range(454864, 6464));
		result.put("alloy/styles/Venues/map.js", new Range(461328, 5760));
		result.put("alloy/styles/Venues/venueContact.js", new Range(467088, 6896));
		result.put("alloy/styles/Venues/venueRow.js", new Range(473984, 6464));
		result.put("alloy/styles/Venues/venues.js", new Range(480448, 6992));
		result.put("alloy/styles/index.js", new Range(487440, 5632));
		result.put("alloy/sync/localStorage.js", new Range(493072, 1984));
		result.put("alloy/sync/properties.js", new Range(495056, 1888));
		result.put("alloy/sync/sql.js", new Range(496944, 12992));
		result.put("alloy/underscore.js", new Range(509936, 45504));
		result.put("alloy/widget.js", new Range(555440, 1456));
		result.put("alloy/widgets/au.jkotchoff.scrollableView/controllers/widget.js", new Range(556896, 3312));
		result.put("alloy/widgets/au.jkotchoff.scrollableView/styles/widget.js", new Range(560208, 9616));
		result.put("alloy/widgets/com.mattmcfarland.fontawesome/controllers/widget.js", new Range(569824, 5024));
		result.put("alloy/widgets/com.mattmcfarland.fontawesome/styles/widget.js", new Range(574848, 8864));
		result.put("alloy/widgets/com.mcvendrell.switch/controllers/widget.js", new Range(583712, 3744));
		result.put("alloy/widgets/com.mcvendrell.switch/styles/widget.js", new Range(587456, 9248));
		result.put("alloy/widgets/flash.picker/controllers/widget.js", new Range(596704, 4320));
		result.put("alloy/widgets/flash.picker/styles/widget.js", new Range(601024, 9936));
		result.put("alloy/widgets/jhrockz.datepicker/controllers/widget.js", new Range(610960, 4496));
		result.put("alloy/widgets/jhrockz.datepicker/styles/widget.js", new Range(615456, 9936));
		result.put("alloy.js", new Range(625392, 10912));
		result.put("animations.js", new Range(636304, 224));
		result.put("com.mattmcfarland.fontawesome/icons.js", new Range(636528, 15872));
		result.put("parse.js", new Range(652400, 2848));
		result.put("slideModal.js", new Range(655248, 800));
		result.put("ui.js", new Range(656048, 6256));
		result.put("xhr.js", new Range(662304, 8000));
		result.put("ti.cloud.js", new Range(670304, 29712));
		// The last range ends at 700016 + 1072 = 701088, the length that initAssetsBytes produces,
		// so adding or resizing an asset means changing that length as well.
		result.put("_app_props_.json", new Range(700016, 1072));
		// Wrapped as unmodifiable so the shared static table cannot be changed after class
		// initialisation; map order does not matter because lookups are by exact path.
		return Collections.unmodifiableMap(result);
	}

	/**
	 * The app's scripts are encrypted and not part of these sources, so this is a zeroed
	 * placeholder as long as the table (701088 bytes), which gives each path its range.
	 */
	private static String initAssetsBytes() {
		return new String(new char[701088]);
	}

	@Override
	public String readAsset(String path) {
		final TiApplication app = TiApplication.getInstance();
		// With no TiApplication instance the build counts as non-production; calling equals on the
		// literal keeps a null deploy type from throwing.
		final boolean isProduction = (app != null) ? "production".equals(app.getAppInfo().getDeployType()) : false;
		// Runs on every read, not once, so a debugger attached after startup is also caught in
		// production.
		if (isProduction && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}
		// Paths must match the keys exactly, including case and the absence of a leading slash.
		final Range range = assets.get(path);
		if (range == null) {
			// A path not in the table gives null, which is different from an empty string.
			return null;
		} else {
			// The bytes are decoded with the platform default charset; if filterDataInRange fails,
			// this yields an empty string rather than null.
			return new String(filterDataInRange(assetsBytes, range.offset, range.length));
		}
	}

	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		try {
			Class<?> clazz = Class.forName("org.appcelerator.titanium.TiVerify");
			// The lookup needs the exact parameter types byte[], int and int, so the primitive
			// Integer.TYPE is used instead of Integer.class.
			Method method = clazz.getMethod("filterDataInRange", new Class[]{ data.getClass(), Integer.TYPE, Integer.TYPE });
			// The class object is passed as the receiver, which Java ignores when the method is
			// static.
			return (byte[])method.invoke(clazz, data, offset, length);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			// Any failure, such as a missing class or method or an exception thrown inside the
			// call, is logged and becomes an empty array, so readAsset never throws for these
			// reasons.
			return new byte[0];
		}
	}

	/**
	 * A plain holder for one table entry, with offset and length measured in bytes of assetsBytes.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
