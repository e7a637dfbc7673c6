/*
 * A serializable search hit with a file name, section id, content, header and a list of highlight
 * words. getHighlightedHeader and getHighlightedContent both call getAsHighlighted. That method
 * finds whole-word, case-insensitive matches of the highlight words, keeps the longest match at
 * each start position, drops matches that overlap an earlier kept one, and splits the text into
 * plain and highlighted pieces. The inner CutPoint holds one kept match, its start index and its
 * lowercased word, and sorts by index.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultItem implements Serializable {
	private static final long serialVersionUID = -2819413233826860051L;
	private String fileName;
	private String sectionId;
	private String content;
	/**
	 * getAsHighlighted iterates this list directly whenever the text is non-null, so it must be
	 * set before the highlighted getters are called on non-null header or content.
	 */
	private List<String> highlights;
	private String header;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<String> getHighlights() {
		return highlights;
	}

	public void setHighlights(List<String> highlights) {
		this.highlights = highlights;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public List<HighlightedContentItem> getHighlightedHeader() {
		return getAsHighlighted(this.header);
	}

	public List<HighlightedContentItem> getHighlightedContent() {
		return getAsHighlighted(this.content);
	}

	@Override
	public String toString() {
		return "SearchResultItem [fileName=" + fileName + ", sectionId="
				+ sectionId + ", content=" + content + ", highlights="
				+ highlights + ", header=" + header + "]";
	}

	/**
	 * Returns null for null content. Matching runs on a lowercased copy, but the pieces are cut
	 * from the original text, so they keep their original case.
	 */
	private List<HighlightedContentItem> getAsHighlighted(String content) {
		List<HighlightedContentItem> result;
		if (content == null) {
			result = null;
		} else {
			String contentCopy = content.toLowerCase();
			List<CutPoint> cuts = new ArrayList<CutPoint>();
			Map<Integer, String> cutsMap = new HashMap<Integer, String>();
			for (String highlightWord : this.highlights) {
				highlightWord = highlightWord.toLowerCase();
				// match the whole word only, not as part of other words
				Pattern pattern = Pattern.compile("\\b" + Pattern.quote(highlightWord) + "\\b");
				Matcher matcher = pattern.matcher(contentCopy);
				while (matcher.find()) {
					// keep the longest word starting at each position
					String value = cutsMap.get(matcher.start());
					// For example, with highlights "new" and "new york" both matching at index 0,
					// "new york" is longer and takes that slot.
					if (value == null || highlightWord.length() > value.length()) {
						cutsMap.put(matcher.start(), highlightWord);
					}
				}
			}

			// HashMap iteration order is unspecified, which is why the list is sorted before the
			// overlap check.
			for (Integer cutKey : cutsMap.keySet()) {
				cuts.add(new CutPoint(cutKey, cutsMap.get(cutKey)));
			}

			// drop cuts that start inside the preceding cut
			if (cuts.size() > 1) {
				// For example, with cuts (0, "new york") and (4, "york"), 0 + 8 > 4, so the second
				// cut is removed. i is decremented so the element that shifts into that position
				// is checked next, and temp stays the last kept cut.
				Collections.sort(cuts);
				CutPoint temp = cuts.get(0);
				for (int i = 1; i < cuts.size(); i++) {
					CutPoint current = cuts.get(i);
					if (temp.getCutIndex() + temp.getCutString().length() > current.getCutIndex()) {
						cuts.remove(i--);
					} else {
						temp = current;
					}
				}
			}

			// cut the content into parts by the locations
			result = new ArrayList<HighlightedContentItem>();
			// For example, content "Hello World" with highlight "world" gives cut (6, "world") and
			// the pieces "Hello " plain and "World" highlighted. A cut at index 0 produces an
			// empty plain piece first.
			int lastCutIndex = 0;
			for (CutPoint cut : cuts) {
				result.add(new HighlightedContentItem(content.substring(lastCutIndex, cut.getCutIndex()), false));
				result.add(new HighlightedContentItem(content.substring(cut.getCutIndex(),
								cut.getCutIndex() + cut.getCutString().length()), true));
				lastCutIndex = cut.getCutIndex() + cut.getCutString().length();
			}
			// Trailing text is added only when some remains. Content with no matches becomes one
			// plain piece, and empty content gives an empty list.
			if (lastCutIndex < content.length()) {
				result.add(new HighlightedContentItem(content.substring(lastCutIndex), false));
			}
		}
		return result;
	}

	/**
	 * This is a non-static inner class, so each instance is tied to an enclosing SearchResultItem.
	 * Each one carries a piece of text and whether that piece matched a highlight word.
	 */
	public class HighlightedContentItem {
		private String content;
		private boolean highlighted;

		public HighlightedContentItem(String content, boolean highlighted) {
			this.content = content;
			this.highlighted = highlighted;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public boolean isHighlighted() {
			return highlighted;
		}

		public void setHighlighted(boolean highlighted) {
			this.highlighted = highlighted;
		}

		@Override
		public String toString() {
			return "HighlightedContentItem [content=" + content
					+ ", highlighted=" + highlighted + "]";
		}

	}

	private class CutPoint implements Comparable<CutPoint> {
		private Integer cutIndex;
		private String cutString;

		public Integer getCutIndex() {
			return cutIndex;
		}

		public String getCutString() {
			return cutString;
		}

		public CutPoint(Integer cutIndex, String cutString) {
			this.cutIndex = cutIndex;
			this.cutString = cutString;
		}

		@Override
		public String toString() {
			return "CutPoint [cutIndex=" + cutIndex + ", cutString="
					+ cutString + "]";
		}

		@Override
		public int compareTo(CutPoint other) {
			return this.cutIndex.compareTo(other.cutIndex);
		}
	}

}
