/*
 * Robolectric tests for the app's helpers. They check that key-value settings and internal files
 * come back from storage, and how passwords, months, dates, money, data flows and percentages are
 * formatted. They also check business names and units, deleting a file and clearing the cache,
 * which log types the logger prints, and a task's run count. Every call uses the one Robolectric
 * application in app, so data written earlier in a test is read back later in it.
 */
package com.zenletec.tianehu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenletec.tianehu.constant.DataManager;
import com.zenletec.tianehu.db.ReadSaveFile;
import com.zenletec.tianehu.db.SP;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	/**
	 * The Robolectric application, used as the context for each helper call.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void storedSettingsComeBack() {
		assertNull(DBHelper.queryTable(app, "missing"));
		DBHelper.commitTable(app, "k", "v");
		assertEquals("v", DBHelper.queryTable(app, "k"));
		// The DBHelper table and SP are separate stores, so the key written through DBHelper is
		// absent from SP.
		assertNull(SP.queryData2SP(app, "k"));
		SP.commitData2SP(app, Collections.singletonMap("k", "sp"));
		assertEquals("sp", SP.queryData2SP(app, "k"));

		// Clearing the mobile first makes getMobile read the table; the unchanged result after the
		// second commit shows that the first number read is kept.
		DataManager.getInstance().setMobile(null);
		DBHelper.commitTable(app, DBHelper._Key_Value._KEY_USER_NUMBER, "13800000000");
		assertEquals("13800000000", DataManager.getInstance().getMobile(app));
		DBHelper.commitTable(app, DBHelper._Key_Value._KEY_USER_NUMBER, "13900000000");
		assertEquals("13800000000", DataManager.getInstance().getMobile(app));
	}

	@Test
	public void internalFilesComeBack() {
		assertTrue(ReadSaveFile.saveFile(app, "房源 list", "f.txt"));
		assertEquals("房源 list", ReadSaveFile.readFileData(app, "f.txt"));
		assertEquals("房源 list", ReadSaveFile.readInternalFile(app, "f.txt"));
		// The 200 NUL characters each become a four-character word, giving an 800-character text
		// that must be read back whole.
		String longText = new String(new char[200]).replace("\0", "房源列表");
		assertTrue(ReadSaveFile.saveFile(app, longText, "long.txt"));
		assertEquals(longText, ReadSaveFile.readInternalFile(app, "long.txt"));
		// A missing file gives null from both readers, and saving null content reports failure.
		assertNull(ReadSaveFile.readFileData(app, "none.txt"));
		assertNull(ReadSaveFile.readInternalFile(app, "none.txt"));
		assertFalse(ReadSaveFile.saveFile(app, null, "f.txt"));
	}

	@Test
	public void passwordIsSixToFifteenWordCharacters() {
		// The boundaries are checked: 5 characters fail, 6 and 15 pass, 16 fail, and a space fails
		// at 7 characters.
		assertFalse(LogicHelper.isPasswordFormat("abc12"));
		assertTrue(LogicHelper.isPasswordFormat("abc_12"));
		assertTrue(LogicHelper.isPasswordFormat("abcdefghij12345"));
		assertFalse(LogicHelper.isPasswordFormat("abcdefghij123456"));
		assertFalse(LogicHelper.isPasswordFormat("abc 123"));
	}

	@Test
	public void monthsAndTimesAreFormatted() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat month = new SimpleDateFormat("yyyyMM");
		// The expected values come from the same clock, so the test holds on any date; for
		// example, January 2026 expects 202601, then 202512 for the month before.
		assertEquals(month.format(cal.getTime()), LogicHelper.getCurDate());
		cal.add(Calendar.MONTH, -1);
		assertEquals(month.format(cal.getTime()), LogicHelper.getLastMoth());
		assertEquals("2026年03月05日", LogicHelper.getShowTime("20260305"));
		assertEquals("时间格式错误", LogicHelper.getShowTime(""));
		assertEquals("话费余额    （3月5日  -  12月31日）", LogicHelper.getYEtit("20260305", "20261231"));
	}

	@Test
	public void amountsFlowsAndPercents() {
		assertEquals("0.5元", LogicHelper.formatMoney(".5").toString());
		assertEquals("金额格式错误", LogicHelper.formatMoney("").toString());
		assertEquals("12/100", LogicHelper.formatFlow("100", "12").toString());
		assertEquals("数据错误", LogicHelper.formatFlow("100", null).toString());
		// 30 of 120 gives 25%. A zero denominator or a non-numeric numerator gives 0%, while an
		// empty numerator gives --.
		assertEquals("25%", LogicHelper.formatBFB("30", "120"));
		assertEquals("0%", LogicHelper.formatBFB("0", "0"));
		assertEquals("0%", LogicHelper.formatBFB("x", "1"));
		assertEquals("--", LogicHelper.formatBFB("", "1"));
	}

	@Test
	public void businessNamesAndUnits() {
		// Code 01 maps to a name and MB; 07 and 1, which lacks the leading zero, get the fallback
		// texts.
		assertEquals("上网流量值", LogicHelper.getNM(app, "01"));
		assertEquals("MB", LogicHelper.getDW(app, "01"));
		assertEquals("未知业务名", LogicHelper.getNM(app, "07"));
		assertEquals("未知单位", LogicHelper.getDW(app, "1"));
	}

	@Test
	public void filesAndCacheAreCleared() throws Exception {
		File old = new File(app.getFilesDir(), "old.txt");
		assertTrue(old.createNewFile());
		assertTrue(LogicHelper.deleteOldFile(old.getPath()));
		assertFalse(old.exists());
		assertTrue(new File(app.getCacheDir(), "c.tmp").createNewFile());
		LogicHelper.clear(app);
		assertEquals(0, app.getCacheDir().listFiles().length);
	}

	@Test
	public void loggerPrintsOnlyListedTypesAndTaskCountsUp() {
		// Type 1 is logged under tag hg with the -> prefix and type 2 is not logged, so exactly
		// one entry appears.
		Logger.out(1, 42);
		Logger.out(2, "hidden");
		assertEquals(1, ShadowLog.getLogsForTag("hg").size());
		assertEquals("->42", ShadowLog.getLogsForTag("hg").get(0).msg);

		MyTsk task = new MyTsk();
		task.run();
		task.run();
		assertEquals(2, task.count);
	}
}
