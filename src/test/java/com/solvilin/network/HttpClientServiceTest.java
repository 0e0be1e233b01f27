package com.solvilin.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solvilin.ServerTest;
import com.solvilin.data.ImportData;
import com.solvilin.model.TourLoginModel;
import com.solvilin.utils.ImageService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Form and multipart POSTs through the proxy to the replacement server, as the tasks send them. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientServiceTest extends ServerTest {

	private static String status(String reply) throws Exception {
		return new JSONObject(reply).getString("status");
	}

	@Test
	public void loginGivesTheUserOnlyForTheRightPassword() throws Exception {
		JSONObject reply = new JSONObject(post("login.php", "user_name", "13800000000", "user_pwd", "123456"));
		assertEquals("1", reply.getString("status"));
		TourLoginModel user = ImportData.setTourLoginContent(reply.getString("value"));
		assertEquals("13800000000", user.getUser_name());
		assertEquals("小旅", user.getName());
		assertEquals("/img/head.png", user.getUser_img());

		assertNotEquals("1", status(post("login.php", "user_name", "13800000000", "user_pwd", "654321")));
	}

	@Test
	public void registeringWithAnAvatarStoresTheFileAsSent() throws Exception {
		byte[] image = new byte[5000];
		for (int i = 0; i < image.length; i++) {
			image[i] = (byte) (i * 7);
		}
		File file = File.createTempFile("avatar", ".png");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(image);
		out.close();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_name", "13900000001");
		params.put("user_pwd", "abc123");
		params.put("name", "新旅客");
		params.put("registration_id", "");
		Map<String, File> files = Collections.singletonMap("user_img", file);

		JSONObject reply = new JSONObject(
				HttpClientService.httpPost("http://www.travelhost.example/api/userinfo.php", params, files));
		assertEquals("1", reply.getString("status"));
		TourLoginModel user = ImportData.setTourLoginContent(reply.getString("value"));
		assertEquals("新旅客", user.getName());
		assertArrayEquals(image, ImageService.getImage("http://www.travelsite.example" + user.getUser_img()));
	}

	@Test
	public void smsCodeSentToANewNumberValidatesOnlyAsSent() throws Exception {
		String number = "13900000002";
		assertEquals("1", status(post("SendTemplateSMS.php", "user_name", number)));
		String code = server.code(number);
		String wrong = code.equals("000000") ? "111111" : "000000";
		assertNotEquals("1", status(post("validation.php", "user_name", number, "user_validation", wrong)));
		assertEquals("1", status(post("validation.php", "user_name", number, "user_validation", code)));
	}
}
