package android.car.base;

import java.util.ArrayList;

public class DataFilter {

	/**
	 * Data filter construction class
	 * <p>
	 * Example:
	 * <br><pre>{@code
	 * DataFilter.Builder builder = new DataFilter.Builder();
	 * // Parent key name "system.screen"
	 * builder.add("system.screen");
	 * // Subkey name "system.screen.density"
	 * builder.add("system.screen.density");
	 * // Does not include parent key name "system.screen" added before
	 * builder.remove("system.screen");
	 * String[] keyFilter = builder.create();
	 * // Query here
	 * dataManager.getValueByFilter(keyFilter);
	 * }</pre>
	 * 
	 */
	public static class Builder {

		private final ArrayList<String> mList = new ArrayList<>();

		private void removePrefix(String key) {
		}

		/**
		 * Add a single data item
		 * @param key Key
		 */
		public void add(String key) {
			// Keys stay unique and keep their first insertion order, so adding a key twice has no
			// further effect.
			if (!mList.contains(key)) {
				mList.add(key);
			}
		}

		/**
		 * Add multiple data items
		 * @param keys Key list
		 */
		public void add(String[] keys) {
			for (String key : keys) {
				add(key);
			}
		}

		/**
		 * Remove the specified data item
		 * @param key Key
		 */
		public void remove(String key) {
			// Removes only the exact key, not keys that extend it as a prefix.
			mList.remove(key);
		}

		/**
		 * Remove the specified multiple data items
		 * @param keys Key list
		 */
		public void remove(String[] keys) {
			for (String key : keys) {
				remove(key);
			}
		}

		/**
		 * Generate a string array of data items
		 * @return Data items
		 */
		public String[] create() {
			// Returns a fresh array in insertion order. An empty builder yields an empty array.
			return mList.toArray(new String[0]);
		}
	}
}
