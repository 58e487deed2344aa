/*
 * Holds one book id; toString renders it as "Book {id: N}".
 */
package com.cyvofen.client.business.a;

/**
 * 纯数据属性，不含UI操作
 */

public class Book {
    private int bookId;

    public int getBookId() {
        return bookId;
    }
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Override
    public String toString(){
        return "Book {id: " + bookId + "}";
    }
}
