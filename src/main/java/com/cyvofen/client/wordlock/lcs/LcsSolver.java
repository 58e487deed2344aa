/*
 * Computes the length of a longest common subsequence of two character arrays with a
 * dynamic-programming table, and recovers which positions in each array form it. computeLcs fills
 * the length table and two predecessor tables, then calls backtrack to walk those links into
 * indicesA and indicesB. The getters return these arrays until the next computeLcs call replaces
 * them.
 */
package com.cyvofen.client.wordlock.lcs;

/**
 * Longest common subsequence solver that also records the matched character indices of both inputs.
 **/
public class LcsSolver {

	private int[][] lengths;
	private int[] indicesA;
	private int[] indicesB;
	private char[] firstChars;
	private char[] secondChars;
	/**
	 * For each cell, these hold the 0-based positions in firstChars and secondChars of the latest
	 * match on the path that cell inherited, or -1 when no match comes before it; backtrack jumps
	 * from match to match through them.
	 */
	private int[][] prevI;
	private int[][] prevJ;

	private int lcsLength;

	public int[] getIndicesA() {
		return indicesA;
	}

	public int[] getIndicesB() {
		return indicesB;
	}

	public int computeLcs(char[] firstChars, char[] secondChars) {
		lengths = null;
		indicesA = null;
		indicesB = null;
		lcsLength = 0;
		// Null or empty input leaves indicesA and indicesB null, so the getters return null rather
		// than empty arrays.
		if ((firstChars == null) || ((firstChars != null && firstChars.length == 0)))
			return 0;

		if ((secondChars == null) || ((secondChars != null && secondChars.length == 0)))
			return 0;

		this.firstChars = firstChars;
		this.secondChars = secondChars;

		int firstCharsLen = firstChars.length;
		int secondCharsLen = secondChars.length;

		lengths = new int[firstCharsLen + 1][];
		prevI = new int[firstCharsLen + 1][];
		prevJ = new int[firstCharsLen + 1][];
		for (int i = 0; i < lengths.length; i++) {
			lengths[i] = new int[secondCharsLen + 1];
			prevI[i] = new int[secondCharsLen + 1];
			prevJ[i] = new int[secondCharsLen + 1];
		}

		for (int i = 0; i <= firstCharsLen; i++) {
			lengths[i][0] = 0;
			prevI[i][0] = -1;
			prevJ[i][0] = -1;
		}

		for (int j = 0; j <= secondCharsLen; j++) {
			lengths[0][j] = 0;
			prevI[0][j] = -1;
			prevJ[0][j] = -1;
		}

		int maxLength = 0;
		int iIndex = 0;
		int jIndex = 0;

		for (int i = 1; i <= firstCharsLen; i++) {
			for (int j = 1; j <= secondCharsLen; j++) {
				if (firstChars[i - 1] == secondChars[j - 1]) {
					lengths[i][j] = lengths[i - 1][j - 1] + 1;
					prevI[i][j] = i - 1;
					prevJ[i][j] = j - 1;
				} else if (lengths[i - 1][j] >= lengths[i][j - 1]) {
					lengths[i][j] = lengths[i - 1][j];
					prevI[i][j] = prevI[i - 1][j];
					prevJ[i][j] = prevJ[i - 1][j];
				} else {
					lengths[i][j] = lengths[i][j - 1];

					prevI[i][j] = prevI[i][j - 1];
					prevJ[i][j] = prevJ[i][j - 1];
				}

				// Strict > keeps the first cell, in row-major order, that reaches each new length.
				// That cell is always a match, since a non-match cell only copies a neighbour that
				// was already scanned.
				if (lengths[i][j] > maxLength) {
					maxLength = lengths[i][j];
					iIndex = i;
					jIndex = j;
				}

			}
		}

		this.lcsLength = maxLength;
		indicesA = new int[maxLength];
		indicesB = new int[maxLength];
		backtrack(iIndex, jIndex, maxLength);

		return lcsLength;
	}

	public int computeLcs(String firstWord, String secondWord) {
		// A null word throws from toCharArray before the null checks of the char[] overload are
		// reached.
		return computeLcs(firstWord.toCharArray(), secondWord.toCharArray());
	}

	/**
	 * Follows the predecessor links from the given cell and fills indicesA/indicesB from the back.
	 */
	public void backtrack(int iIndex, int jIndex, int gpCurrLen) {
		if ((iIndex <= 0) || (jIndex <= 0) || gpCurrLen <= 0) {
			return;
		}

		int tmpI = prevI[iIndex][jIndex];
		int tmpJ = prevJ[iIndex][jIndex];

		// Fills from the back. For "ab" and "b", cell (2,1) links to (1,0), so indicesA[0] = 1 and
		// indicesB[0] = 0, and the next call stops at jIndex 0.
		indicesA[gpCurrLen - 1] = tmpI;
		indicesB[gpCurrLen - 1] = tmpJ;

		backtrack(tmpI, tmpJ, gpCurrLen - 1);

	}

	public void printTables() {

		// Needs an earlier computeLcs call with non-empty inputs; each cell prints as
		// length(prevI,prevJ).
		for (int i = 0; i < firstChars.length; i++) {
			for (int j = 0; j < secondChars.length; j++) {
				System.out.print(lengths[i][j] + "(" + prevI[i][j] + "," + prevJ[i][j] + ") ");
			}
			System.out.println();
		}

		for (int i = 0; i < indicesA.length; i++) {
			System.out.print(indicesA[i]);
		}
		System.out.println();
		for (int j = 0; j < indicesB.length; j++) {
			System.out.print(indicesB[j]);
		}
		System.out.println();
	}

	public static void main(String[] args) {
		LcsSolver lcs = new LcsSolver();
		int lcsLenResult = lcs.computeLcs("watertight", "waterfront");
		System.out.println(lcsLenResult);
		lcs.printTables();

	}
}
