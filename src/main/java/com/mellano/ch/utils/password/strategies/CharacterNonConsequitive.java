/*
 * Rejects a value that contains a run of num characters whose codes each rise by exactly one, such
 * as "abc" or "123" when num is 3.
 */
package com.mellano.ch.utils.password.strategies;

public class CharacterNonConsequitive implements Strategy {
	int num;

	public CharacterNonConsequitive(int num) {
		this.num = num;
	}

	@Override
	public boolean execute(String value) {
		String check;
		int count, i, j;
		// Slides a window of num characters over the value; a value shorter than num gives no
		// windows and is accepted. Example with num 3 and "xabcz": the windows are "xab", "abc"
		// and "bcz". In "abc" both steps rise by one, so count reaches 2, which equals num - 1,
		// and false is returned.
		for (i = 0; i <= (value.length() - num); i++) {
			check = value.substring(i, (num + i));
			count = 0;
			for (j = 0; j < (check.length() - 1); j++) {
				// Compares char codes, so descending runs like "cba" and repeats like "aaa" do not
				// count.
				if (check.charAt(j) + 1 == (check.charAt(j + 1))) {
					count++;
				} else {
					break;
				}
			}
			if (count == (num - 1)) {
				return false;
			}
		}
		return true;
	}

}
