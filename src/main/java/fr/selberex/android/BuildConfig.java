package fr.selberex.android;

import java.util.Hashtable;

public final class BuildConfig
{
	public static final boolean DEBUG = false;
	public static final Hashtable<String, String> settings = new Hashtable<String, String>()
	{
		{
			put("tad.oauth.domain.url", "https://tad.transit.example");
			put("tad.oauth.client.secret", "<client-secret>");
			put("default.api.key", "<api-key>");
			put("communication.service.url", "https://comp.transit.example/com");
			put("tad.oauth.client.id", "<client-id>");
			put("auth.domain.url", "authentification-client.transit.example");
			put("notification.emeus.topic.service.url", "https://notify.transit.example/v1/topic_subscription");
			put("data.domain.url", "https://mobile-data.transit.example");
			put("notification.emeus.service.url", "https://notify.transit.example/v1/instance");
			put("kraken.domain.url", "https://api-kraken.transit.example");
			put("comp.domain.url", "https://comp.transit.example");
		}
	};
}
