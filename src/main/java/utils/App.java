/*
 * Reads the odds list stored as JSON in an account's BetsType setting, and looks up single entries
 * by key.
 */
package utils;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import serialize.Serializer;
import serialize.pojo.Account;
import serialize.pojo.Odds;
import serialize.pojo.Settings;

public class App {

	/**
	 * Returns an Odds whose key equals key, or null when none matches. The list is rebuilt from
	 * JSON on each call.
	 */
	public static Odds getOdds(Account account, String key) {
		List<Odds> ol = getOdds(account);
		Optional<Odds> opt = ol.stream().filter(it -> it.getKey().equals(key)).findAny();
		if (opt.isPresent()) {
			return opt.get();
		}
		return null;
	}

	public static List<Odds> getOdds(Account account) {
		// get() throws NoSuchElementException when the account has no BetsType setting.
		Settings settings = account.getSettings().stream().filter(it -> it.getKey().equals("BetsType")).findAny().get();

		String json = settings.getJson();
		List list = Serializer.deserialize(json, List.class);
		List<Odds> ol = Lists.newArrayList();
		// 逐项重新序列化后转换为 Odds 对象
		for (int i = 0; i < list.size(); i++) {
			String obj = Serializer.serialize(list.get(i));
			Odds odds = Serializer.deserialize(obj, Odds.class);
			ol.add(odds);
		}
		return ol;
	}

}
