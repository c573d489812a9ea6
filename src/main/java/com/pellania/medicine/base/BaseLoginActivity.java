/*
 * Builds the consent text with two tappable links when the activity is created, for subclasses to
 * show in their own text view. Each link opens WebActivity with its title and agreement type.
 */
package com.pellania.medicine.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pellania.medicine.activity.WebActivity;

/**
 * 登录、注册界面父类：提供带《用户协议》《隐私政策》链接的协议文字
 */
public abstract class BaseLoginActivity extends BaseActivity {

	/**
	 * 协议文字，链接打开对应的协议页面
	 */
	protected CharSequence agreementSpanString;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// A ClickableSpan reacts to taps only when the text view showing it has a
		// LinkMovementMethod.
		SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
		appendLink(builder, "《用户协议》", "用户协议", "appUserAgreement");
		builder.append("和");
		appendLink(builder, "《隐私政策》", "隐私政策", "appPrivacyPolicy");
		agreementSpanString = builder;
	}

	private void appendLink(SpannableStringBuilder builder, String text, String title, String type) {
		// The span covers exactly the appended text. After 我已阅读并同意 (7 chars), 《用户协议》 (6 chars)
		// spans [7, 13).
		int start = builder.length();
		builder.append(text);
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("type", type);
				toActivity(intent);
			}
		}, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
