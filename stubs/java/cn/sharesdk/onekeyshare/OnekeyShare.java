// Stand-in for the ShareSDK one-key-share dialog (not rebuilt): keeps what it is given and
// show() hands title, text and link to Android's own share chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare
{
	private String title;
	private String titleUrl;
	private String text;
	private String imageUrl;
	private String imagePath;
	private String url;
	private String filePath;
	private String comment;
	private String site;
	private String siteUrl;
	private String venueName;
	private String venueDescription;
	private float latitude;
	private float longitude;
	private boolean silent;
	private boolean shareFromQQAuthSupport;
	private OnekeyShareTheme theme;
	private String platform;
	private boolean dialogMode;
	private boolean ssoDisabled;
	private List<String> hiddenPlatforms = new ArrayList<String>();
	private View editPageBackground;
	private View viewToShare;

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setTitleUrl(String titleUrl)
	{
		this.titleUrl = titleUrl;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setSite(String site)
	{
		this.site = site;
	}

	public void setSiteUrl(String siteUrl)
	{
		this.siteUrl = siteUrl;
	}

	public void setVenueName(String venueName)
	{
		this.venueName = venueName;
	}

	public void setVenueDescription(String venueDescription)
	{
		this.venueDescription = venueDescription;
	}

	public void setLatitude(float latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(float longitude)
	{
		this.longitude = longitude;
	}

	public void setSilent(boolean silent)
	{
		this.silent = silent;
	}

	public void setShareFromQQAuthSupport(boolean support)
	{
		this.shareFromQQAuthSupport = support;
	}

	public void setTheme(OnekeyShareTheme theme)
	{
		this.theme = theme;
	}

	public void setPlatform(String platform)
	{
		this.platform = platform;
	}

	public void setDialogMode()
	{
		dialogMode = true;
	}

	public void disableSSOWhenAuthorize()
	{
		ssoDisabled = true;
	}

	public void addHiddenPlatform(String platform)
	{
		hiddenPlatforms.add(platform);
	}

	public void setEditPageBackground(View background)
	{
		this.editPageBackground = background;
	}

	public void setViewToShare(View view)
	{
		this.viewToShare = view;
	}

	public void show(Context context)
	{
		String link = url != null ? url : titleUrl;
		StringBuilder body = new StringBuilder();
		if (text != null)
		{
			body.append(text);
		}
		if (link != null)
		{
			body.append(body.length() > 0 ? "\n" : "").append(link);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity))
		{
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
