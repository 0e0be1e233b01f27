/*
 * Runs ImportData's parsers on the stub server's replies, fetched through post, and on hand-built
 * JSON: a route's days and events, a country's sections and pictures, a trip's detail, and a cases
 * page with a key missing. The country test takes its expected strings from the same reply's JSON,
 * so it follows the server's data and does not repeat it.
 */
package com.solvilin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.solvilin.ServerTest;
import com.solvilin.model.PictureModel;
import com.solvilin.model.TourCountryContentModel;
import com.solvilin.model.TourJxContentModel;
import com.solvilin.model.TreeDayContentModel;
import com.solvilin.model.TreelineModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The parsers of ImportData on the replacement server's replies, as the screens feed them. */
@RunWith(RobolectricTestRunner.class)
public class ImportDataTest extends ServerTest {

	@Test
	public void routeGivesItsDaysAndEvents() throws Exception {
		// post sends the form through the proxy ServerTest sets, so this is the stub server's
		// reply for road book 1001.
		TreelineModel route = ImportData.SetTourLineData(post("newselectlus.php", "roadbook_id", "1001"));
		assertEquals("小旅", route.getName());
		assertEquals("/img/head.png", route.getImg());
		List<Integer> sizes = new ArrayList<Integer>();
		for (ArrayList<TreeDayContentModel> day : route.getTimedays()) {
			sizes.add(day.size());
		}
		// Each day's events keep their reply order; route 1001 has 3, 3 and 2 events.
		assertEquals(Arrays.asList(3, 3, 2), sizes);
		TreeDayContentModel flight = route.getTimedays().get(0).get(0);
		assertEquals("羽田机场", flight.getDestination());
		assertEquals(Arrays.asList("航班号 NH922", "经济舱"), flight.getDetails());
		TreeDayContentModel hotel = route.getTimedays().get(0).get(1);
		// Category ids are kept as strings; the hotel's is "8".
		assertEquals("8", hotel.getCategory_id());
		assertEquals("关西国际机场", route.getTimedays().get(2).get(1).getDestination());

		// A road book the server lacks gives null and not an exception.
		assertNull(ImportData.SetTourLineData(post("newselectlus.php", "roadbook_id", "9999")));
	}

	@Test
	public void countryReadsEverySectionAndItsPictures() throws Exception {
		// The reply is parsed here to pick expected values out of "value", and ImportData parses
		// the same text again on its own.
		JSONObject reply = new JSONObject(post("selectgj.php", "countries_id", "1"));
		JSONObject value = reply.getJSONObject("value");
		TourCountryContentModel country = ImportData.SetTourCountryContent(reply.toString());
		assertEquals("日本", country.getCountriesmodel().getCountries_name());
		// The model's getTaxrebate carries the reply key "taxrebates".
		assertEquals(value.getJSONObject("willknow").getString("taxrebates"), country.getWillknowmodel().getTaxrebate());
		assertEquals(value.getJSONObject("instructions").getString("food"), country.getInstructionsmodel().getFood());
		assertEquals(value.getJSONObject("currency").getString("theexchangerate"),
				country.getCurrencymodel().getTheexchangerate());
		assertEquals(2, country.getCommonidentitymodels().size());
		assertEquals("/img/city.png", country.getCommonidentitymodels().get(1).getLogo_img());
		// Picture addresses keep the reply's order, which differs from the order of the identity
		// list.
		assertEquals(Arrays.asList("/img/hill.png", "/img/city.png"), addresses(country));
	}

	private static List<String> addresses(TourCountryContentModel country) {
		List<String> list = new ArrayList<String>();
		for (PictureModel picture : country.getStateinformationmodel().getTupians()) {
			list.add(picture.getResources_address());
		}
		return list;
	}

	@Test
	public void tripDetailKeepsTheLastElementWithItsLists() {
		// Two elements are given: the first has only id "9", the second id "1" with every list, so
		// id "1" and filled lists show that the parser keeps the last element.
		TourJxContentModel detail = ImportData.setTourJxContentModelContent("[{\"triproadbook_id\":\"9\"},"
				+ "{\"triproadbook_id\":\"1\",\"blackbody\":[\"机票\",\"酒店\"],\"greenBody\":[\"往返\",\"四星\"],"
				+ "\"triproadbook_prompt\":[\"护照\"],\"resources\":[{\"resources_address\":\"/img/sea.png\"}],"
				+ "\"TheLabel\":[{\"TheLabel\":\"亲子\"}]}]");
		assertEquals("1", detail.getTriproadbook_id());
		assertEquals(Arrays.asList("机票", "酒店"), detail.getBlackbody());
		assertEquals(Arrays.asList("往返", "四星"), detail.getGreenBody());
		assertEquals(Arrays.asList("护照"), detail.getTriproadbook_prompt());
		assertEquals("/img/sea.png", detail.getResources().get(0).getResources_address());
		assertEquals("亲子", detail.getTheLabel().get(0).getTheLabel());
	}

	@Test
	public void casesPageFailsOnAMissingKey() throws Exception {
		// The cases reply carries its rows as a JSON array held in a string under "value".
		String value = new JSONObject(post("selectcase.php", "p", "1")).getString("value");
		JSONArray broken = new JSONArray(value);
		// Removing case_goto from the second row must make the parser throw JSONException; any
		// other exception escapes and fails the test, and no exception reaches fail.
		broken.getJSONObject(1).remove("case_goto");
		try {
			ImportData.setTourCustomizedCaseContents(broken.toString());
			fail("a case without case_goto was accepted");
		} catch (JSONException expected) {
		}
	}
}
