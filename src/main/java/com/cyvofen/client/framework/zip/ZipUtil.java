/*
 * Extracts and builds zip archives. The instance unzip overloads all lead to one method that
 * streams entries through a ZipInputStream into a target directory. That method checks an
 * inherited cancellation flag between entries and between buffer reads, and can delete the archive
 * afterwards. The static methods do not use that state: they zip files and directory trees,
 * extract all entries or only matching ones through ZipFile, list entry names and re-encode names
 * and comments. Each extraction path throws IllegalArgumentException for an entry name containing
 * ".." before writing that entry.
 */
package com.cyvofen.client.framework.zip;

import com.cyvofen.client.framework.util.AbstractFileTask;
import com.cyvofen.client.framework.util.FlagHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil extends AbstractFileTask {
  /**
   * Removed from the archive path to derive the default target directory.
   */
  public final String extension = ".zip";
  private final int bufferSize = 1024;
  private static final int LARGE_BUFFER_SIZE = 1024 * 1024;

  /**
   * 解压zip文件到同名目录(去掉.zip后缀), 解压后删除zip文件.
   *
   * @param zipPath
   * @param flagHolder
   * @return 解压目标目录的绝对路径
   * @throws Exception
   */
  public String unzip(String zipPath, FlagHolder flagHolder) throws Exception {
    return unzip(zipPath, true, flagHolder);
  }

  public String unzip(String zipPath, boolean deleteZipFile, FlagHolder flagHolder) throws Exception {
    File zipFile = new File(zipPath);
    return unzip(zipFile, deleteZipFile, flagHolder);
  }

  public String unzip(File zipFile, FlagHolder flagHolder) throws Exception {
    return unzip(zipFile, true, flagHolder);
  }

  public String unzip(File zipFile, boolean deleteZipFile, FlagHolder flagHolder) throws Exception {
    // String.replace removes every occurrence of ".zip", not only the suffix; for example
    // "/sdcard/pkg.zip" gives "/sdcard/pkg".
    File upzipTarget = new File(zipFile.getPath().replace(extension, ""));
    return unzip(zipFile, upzipTarget, deleteZipFile, flagHolder);
  }

  public String unzip(File zipFile, File upzipTarget, FlagHolder flagHolder) throws Exception {
    return unzip(zipFile, upzipTarget, true, flagHolder);
  }

  public String unzip(File zipFile, File upzipTarget, boolean deleteZipFile, FlagHolder flagHolder)
      throws Exception {

    // Assigned before any entry is read, replacing the holder from any earlier call on this same
    // instance.
    this.flagHolder = flagHolder;

    FileInputStream fis = new FileInputStream(zipFile);
    // The CRC32 wrapper sits between the file and the zip reader, and closing zis below closes the
    // whole chain.
    CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
    ZipInputStream zis = new ZipInputStream(checksum);

    extractEntries(upzipTarget, zis);

    zis.close();

    // A cancelled extraction keeps the archive even when deletion was requested. The target path
    // is returned either way, so it does not show whether every entry was written.
    if (deleteZipFile) {
      if (!isCanceled()) {
        zipFile.delete();
      }
    }
    return upzipTarget.getAbsolutePath();
  }

  public String unzip(File zipFile, String upzipTargetPath, FlagHolder flagHolder) throws Exception {
    return unzip(zipFile, upzipTargetPath, true, flagHolder);
  }

  public String unzip(File zipFile, String upzipTargetPath, boolean deleteZipFile, FlagHolder flagHolder)
      throws Exception {
    File upzipTarget = new File(upzipTargetPath);
    return unzip(zipFile, upzipTarget, deleteZipFile, flagHolder);
  }

  public String unzip(String zipPath, String upzipTargetPath, FlagHolder flagHolder) throws Exception {
    return unzip(zipPath, upzipTargetPath, true, flagHolder);
  }

  public String unzip(String zipPath, String upzipTargetPath, boolean deleteZipFile, FlagHolder flagHolder)
      throws Exception {
    File zipFile = new File(zipPath);
    return unzip(zipFile, upzipTargetPath, deleteZipFile, flagHolder);
  }

  private void extractEntries(File targetFolder, ZipInputStream zis) throws Exception {

    ZipEntry entry = null;

    // Cancellation is tested after the next entry header is read, so a cancel stops before that
    // entry is written. Entries already written stay on disk.
    while ((entry = zis.getNextEntry()) != null) {

      if (isCanceled()) {
        break;
      }

      String zipName = entry.getName();

      // Any name containing two consecutive dots is rejected, including "../" and names like
      // "a..b". The exception ends extraction partway, after earlier entries were written.
      if (zipName.contains("../") || zipName.contains("..")) {
        throw new IllegalArgumentException("zipName illegal " + zipName);
      }

      String filePath = targetFolder.getPath() + File.separator + zipName;
      File entryFile = new File(filePath);
      // Parents are created first because a file entry such as "img/a.png" can arrive before, or
      // without, an "img/" directory entry.
      ensureParentDir(entryFile);
      if (entry.isDirectory()) {
        entryFile.mkdirs();
      } else {
        writeEntry(entryFile, zis);
      }

      // closeEntry skips any unread rest of the entry, which matters when writeEntry stopped early
      // on cancel.
      zis.closeEntry();
    }
  }

  /**
   * Recurses up to the nearest existing ancestor and creates each missing level on the way back
   * down. For target/a/b/c.txt with only target present, it creates a and then b.
   */
  private void ensureParentDir(File entryFile) {
    File parent = entryFile.getParentFile();
    if (!parent.exists()) {
      ensureParentDir(parent);
      parent.mkdir();
    }
  }

  private void writeEntry(File entryFile, ZipInputStream zis) throws Exception {
    BufferedOutputStream entryBos = new BufferedOutputStream(new FileOutputStream(entryFile));
    int size = 0;
    byte[] buffer = new byte[bufferSize];
    // On cancel the loop stops with the file partly written; the file is still closed and left in
    // place.
    while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
      if (isCanceled()) {
        break;
      }
      entryBos.write(buffer, 0, size);
    }
    entryBos.close();
  }

  /**
   * zip压缩文件列表.
   *
   * @param files   要压缩的文件列表.
   * @param zipFile 要生成的压缩文件.
   * @throws IOException
   */
  public static void zipFiles(Collection<File> files, File zipFile) throws IOException {
    // Each top-level file gets an empty base path, so its entry name is just its file name, and
    // directory contents are nested under that name.
    ZipOutputStream outZip = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), LARGE_BUFFER_SIZE));
    for (File srcFile : files) {
      addToZip(srcFile, outZip, "");
    }
    outZip.close();
  }

  /**
   * zip压缩文件列表.
   *
   * @param files   要压缩的文件列表.
   * @param zipFile 要生成的压缩文件.
   * @param comment 压缩文件的注释.
   * @throws IOException
   */
  public static void zipFiles(Collection<File> files, File zipFile, String comment) throws IOException {
    ZipOutputStream outZip = new ZipOutputStream(new BufferedOutputStream(
            new FileOutputStream(zipFile), LARGE_BUFFER_SIZE));
    for (File srcFile : files) {
      addToZip(srcFile, outZip, "");
    }
    // ZipOutputStream writes the archive comment when it finishes the archive, so setting it just
    // before close is enough.
    outZip.setComment(comment);
    outZip.close();
  }

  /**
   * 解压到指定目录.
   *
   * @param zipPath
   * @param descDir
   * @throws IOException
   */
  public static void unzipTo(File zipPath, String descDir) throws ZipException, IOException {
    File pathFile = new File(descDir);
    if (!pathFile.exists()) {
      pathFile.mkdirs();
    }

    // Entries are read through ZipFile, opening one input stream per entry.
    ZipFile zip = new ZipFile(zipPath);
    for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
      ZipEntry entry = (ZipEntry) entries.nextElement();
      InputStream in = zip.getInputStream(entry);
      String zipName = entry.getName();

      if (zipName.contains("../") || zipName.contains("..")) {
        throw new IllegalArgumentException("zipName illegal " + zipName);
      }
      String srcEntryName = descDir + File.separator + zipName;

      File file = new File(srcEntryName);
      if (entry.isDirectory()) {
        file.mkdirs();
        continue;
      }
      // Missing parent folders are created here because directory entries may be absent. An
      // existing file is truncated and overwritten by the FileOutputStream below.
      if (!file.exists()) {
        File parent = file.getParentFile();
        if (!parent.exists()) {
          parent.mkdirs();
        }
        file.createNewFile();
      }

      OutputStream out = new FileOutputStream(file);
      byte buffer[] = new byte[LARGE_BUFFER_SIZE];
      int realLength;
      // Copies until read returns 0 or -1, and closes both streams before moving to the next
      // entry.
      while ((realLength = in.read(buffer)) > 0) {
        out.write(buffer, 0, realLength);
      }
      in.close();
      out.close();
    }
    zip.close();
  }

  /**
   * 把zip中名称包含nameFilterStr的条目解压到descDir, 返回解压出来的文件列表.
   *
   * @param zipFile
   * @param descDir
   * @param nameFilterStr 条目名称中要包含的字符串.
   * @return 解压出来的文件列表
   * @throws IOException
   */
  public static ArrayList<File> unzipMatching(File zipFile, String descDir,
                                              String nameFilterStr) throws ZipException, IOException {
    ArrayList<File> foundFiles = new ArrayList<File>();
    File pathFile = new File(descDir);
    if (!pathFile.exists()) {
      pathFile.mkdir();
    }

    ZipFile zip = new ZipFile(zipFile);
    for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
      ZipEntry entry = (ZipEntry) entries.nextElement();
      // Only entries whose full name contains nameFilterStr as a substring are extracted. Matching
      // directory entries are created but not added to the result, so the list holds files only.
      boolean match = entry.getName().contains(nameFilterStr);
      if (match) {
        InputStream in = zip.getInputStream(entry);

        String zipName = entry.getName();

        if (zipName.contains("../") || zipName.contains("..")) {
          throw new IllegalArgumentException("zipName illegal " + zipName);
        }

        String srcEntryName = descDir + File.separator + zipName;

        File file = new File(srcEntryName);
        if (entry.isDirectory()) {
          file.mkdirs();
          continue;
        }
        if (!file.exists()) {
          File parent = file.getParentFile();
          if (!parent.exists()) {
            parent.mkdirs();
          }
          file.createNewFile();
        }
        OutputStream out = new FileOutputStream(file);
        byte buffer[] = new byte[LARGE_BUFFER_SIZE];
        int realLength;
        while ((realLength = in.read(buffer)) > 0) {
          out.write(buffer, 0, realLength);
        }
        in.close();
        out.close();

        foundFiles.add(file);
      }
    }
    zip.close();
    return foundFiles;
  }

  /**
   * 返回zip文件中的文件列表（文件名）.
   *
   * @param zipFile 压缩文件.
   * @return 压缩文件中的文件名称列表.
   * @throws ZipException
   * @throws IOException
   */
  @SuppressWarnings("rawtypes")
  public static ArrayList<String> listEntryNames(File zipFile) throws ZipException, IOException {
    ArrayList<String> fileList = new ArrayList<String>();
    Enumeration emu = getEntries(zipFile);
    while (emu.hasMoreElements()) {
      ZipEntry entry = (ZipEntry) emu.nextElement();
      // ZipFile has already decoded the name.
      fileList.add(entry.getName());
    }
    return fileList;
  }

  /**
   * 返回压缩文件(包括文件目录)中的项目.
   *
   * @param zipFile 压缩文件.
   * @return 返回压缩文件中的项目列表.
   * @throws ZipException
   * @throws IOException
   */
  public static Enumeration<?> getEntries(File zipFile) throws ZipException, IOException {
    // The entries are copied so the ZipFile opened here can be closed before returning.
    ZipFile zip = new ZipFile(zipFile);
    // Collections.list copies every entry before the finally closes the ZipFile. The returned
    // entries still give names and metadata.
    try {
      return Collections.enumeration(Collections.list(zip.entries()));
    } finally {
      zip.close();
    }
  }

  /**
   * 返回zip文件中的注释.
   *
   * @param entry 文件中的项目.
   * @return 返回zip文件中的注释.
   * @throws UnsupportedEncodingException
   */
  public static String getEntryComment(ZipEntry entry) throws UnsupportedEncodingException {
    // Returns null for entries without a comment, since getComment returns null then.
    String comment = entry.getComment();
    if (comment == null) {
      return null;
    }
    // Encodes the comment as GB2312 bytes and decodes those bytes as ISO-8859-1, one char per
    // byte. ASCII text comes back unchanged, while a character that GB2312 encodes in two bytes
    // becomes two chars.
    return new String(comment.getBytes("GB2312"), "8859_1");
  }

  /**
   * 返回zip文件中的名称.
   *
   * @param entry 文件中的项目.
   * @return 返回zip文件中的名称.
   * @throws UnsupportedEncodingException
   */
  public static String getEntryName(ZipEntry entry) throws UnsupportedEncodingException {
    // Applies the same GB2312 to ISO-8859-1 re-encoding as getEntryComment to the entry name; for
    // example, "a.txt" stays "a.txt".
    return new String(entry.getName().getBytes("GB2312"), "8859_1");
  }

  /**
   * 添加文件到ZipOutputStream目标输出流中.
   *
   * @param srcFile  输入的文件.
   * @param outZip   目标的压缩文件输出流.
   * @param basePath 文件父路径.
   * @throws FileNotFoundException
   * @throws IOException
   */
  private static void addToZip(File srcFile, ZipOutputStream outZip, String basePath)
      throws FileNotFoundException, IOException {
    // With basePath "docs" and file "a.txt", the name is "docs" + File.separator + "a.txt". At top
    // level basePath is blank, so no separator is added.
    String entryName = basePath + (basePath.trim().length() == 0 ? "" : File.separator)
        + srcFile.getName();

    // A directory adds no entry of its own, only its files, so an empty directory leaves nothing
    // in the archive.
    if (srcFile.isDirectory()) {
      File[] files = srcFile.listFiles();
      for (File file : files) {
        addToZip(file, outZip, entryName);
      }
    } else {
      byte[] buffer = new byte[LARGE_BUFFER_SIZE];
      BufferedInputStream in = new BufferedInputStream(new FileInputStream(srcFile),
          LARGE_BUFFER_SIZE);
      // 创建一个压缩实体
      ZipEntry zipEntity = new ZipEntry(entryName);
      // 添加到ZipOutputStream中
      outZip.putNextEntry(zipEntity);
      // 读取文件流并输出到ZIP文件中
      int len = 0;
      while ((len = in.read(buffer)) != -1) {
        outZip.write(buffer, 0, len);
      }
      in.close();
      // 写入ZIP文件
      outZip.flush();
      // Each file becomes one entry, opened with putNextEntry and finished here before the next
      // file starts.
      outZip.closeEntry();
    }
  }
}
