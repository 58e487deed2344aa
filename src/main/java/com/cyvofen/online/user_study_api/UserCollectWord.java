/*
 * Holds a record of three required values (two 32-bit ids and a 64-bit value) plus one optional
 * 32-bit id, and moves it to and from Thrift protocols and Java serialization. One byte of "isset"
 * bits records which fields hold a value: setters and readers turn bits on, unset methods and
 * clear turn them off. read and write look up a scheme factory by the protocol's scheme class, so
 * a tagged field-by-field encoding and a compact positional tuple encoding share the same struct.
 * The tagged reader rejects input that lacks any required field, while Java serialization routes
 * through the compact protocol and the tagged scheme.
 */
package com.cyvofen.online.user_study_api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * A Thrift struct with value equality, ordering by isset state then value, deep copy, and
 * reflective get/set through the nested _Fields enum.
 */
@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked"})
public class UserCollectWord implements Serializable, Cloneable, Comparable<UserCollectWord>, TBase<UserCollectWord, UserCollectWord._Fields>
{
    // Bit positions inside __isset_bitfield; the setters, testers and unsetters below pass the
    // literals 0 to 3 directly, so those literals must stay in step with these constants.
    private static final int __BOOK_ID_ISSET_ID = 1;
    private static final int __CREATED_AT_ISSET_ID = 2;
    private static final int __TAG_ID_ISSET_ID = 3;
    private static final int __TOPIC_ID_ISSET_ID = 0;
    // Wire descriptors pair each name with a Thrift type code and field id; tagged encodings carry
    // the id and type, so changing either breaks compatibility with data already written.
    private static final TField BOOK_ID_FIELD_DESC;
    private static final TField CREATED_AT_FIELD_DESC;
    private static final TStruct STRUCT_DESC;
    private static final TField TAG_ID_FIELD_DESC;
    private static final TField TOPIC_ID_FIELD_DESC;
    // Keyed by scheme class (standard or tuple); read and write use the protocol's getScheme() as
    // the key.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    // Only the low four bits are used, one per field.
    private byte __isset_bitfield;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private _Fields[] optionals;
    // Public fields can be assigned directly, which skips the isset bit: after obj.tag_id = 5
    // alone, isSetTag_id() is still false and both writers omit tag_id.
    public int book_id;
    public long created_at;
    public int tag_id;
    public int topic_id;
    
    static {
        schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        STRUCT_DESC = new TStruct("UserCollectWord");
        // Type code 8 is a Thrift I32 and 10 is an I64, matching the readI32/readI64 calls in the
        // schemes.
        TOPIC_ID_FIELD_DESC = new TField("topic_id", (byte)8, (short)1);
        BOOK_ID_FIELD_DESC = new TField("book_id", (byte)8, (short)2);
        CREATED_AT_FIELD_DESC = new TField("created_at", (byte)10, (short)3);
        TAG_ID_FIELD_DESC = new TField("tag_id", (byte)8, (short)4);
        UserCollectWord.schemes.put(StandardScheme.class, new UserCollectWordStandardSchemeFactory());
        UserCollectWord.schemes.put(TupleScheme.class, new UserCollectWordTupleSchemeFactory());
        final Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement byte 1 marks a required field and 2 an optional one, so only tag_id is
        // optional.
        tmpMap.put(_Fields.TOPIC_ID, new FieldMetaData("topic_id", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.BOOK_ID, new FieldMetaData("book_id", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CREATED_AT, new FieldMetaData("created_at", (byte)1, new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.TAG_ID, new FieldMetaData("tag_id", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap((Map<? extends _Fields, ? extends FieldMetaData>)tmpMap);
        // Publishes the metadata under this class so Thrift's FieldMetaData lookup by class can
        // find it.
        FieldMetaData.addStructMetaDataMap((Class)UserCollectWord.class, UserCollectWord.metaDataMap);
    }
    
    // Every field starts at 0 with its isset bit off.
    public UserCollectWord() {
        this.__isset_bitfield = 0;
        this.optionals = new _Fields[] { _Fields.TAG_ID };
    }
    
    // Sets the three required fields and their bits; tag_id stays unset, so it is left out when
    // written until setTag_id is called.
    public UserCollectWord(final int topic_id, final int book_id, final long created_at) {
        this();
        this.topic_id = topic_id;
        this.setTopic_idIsSet(true);
        this.book_id = book_id;
        this.setBook_idIsSet(true);
        this.created_at = created_at;
        this.setCreated_atIsSet(true);
    }
    
    // Copies the isset byte as well as the values, so a field unset in the source stays unset in
    // the copy.
    public UserCollectWord(final UserCollectWord userCollectWord) {
        this.__isset_bitfield = 0;
        this.optionals = new _Fields[] { _Fields.TAG_ID };
        this.__isset_bitfield = userCollectWord.__isset_bitfield;
        this.topic_id = userCollectWord.topic_id;
        this.book_id = userCollectWord.book_id;
        this.created_at = userCollectWord.created_at;
        this.tag_id = userCollectWord.tag_id;
    }
    
    // Orders first by class name when classes differ, then field by field in id order; for each
    // field an unset value sorts before a set one, and values are compared only when both are set.
    public int compareTo(final UserCollectWord userCollectWord) {
        if (!this.getClass().equals(userCollectWord.getClass())) {
            return this.getClass().getName().compareTo(userCollectWord.getClass().getName());
        }
        int lastComparison = 0;
        // Example: if this has topic_id unset and the other has it set, Boolean false compares
        // below true and the result is negative, whatever the topic values are.
        lastComparison = Boolean.valueOf(this.isSetTopic_id()).compareTo(userCollectWord.isSetTopic_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetTopic_id()) {
            lastComparison = TBaseHelper.compareTo(this.topic_id, userCollectWord.topic_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetBook_id()).compareTo(userCollectWord.isSetBook_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetBook_id()) {
            lastComparison = TBaseHelper.compareTo(this.book_id, userCollectWord.book_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetCreated_at()).compareTo(userCollectWord.isSetCreated_at());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetCreated_at()) {
            lastComparison = TBaseHelper.compareTo(this.created_at, userCollectWord.created_at);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetTag_id()).compareTo(userCollectWord.isSetTag_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetTag_id()) {
            lastComparison = TBaseHelper.compareTo(this.tag_id, userCollectWord.tag_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    // All fields are primitives, so the copy constructor already yields an independent object.
    public UserCollectWord deepCopy() {
        return new UserCollectWord(this);
    }

    // Back to the state of a new struct: every field 0 and unset.
    public void clear() {
        this.__isset_bitfield = 0;
        this.topic_id = 0;
        this.book_id = 0;
        this.created_at = 0L;
        this.tag_id = 0;
    }
    
    // Required fields are compared by value alone, ignoring their isset bits, so an unset topic_id
    // of 0 equals a topic_id explicitly set to 0.
    public boolean equals(final UserCollectWord userCollectWord) {
        if (userCollectWord == null) {
            return false;
        }
        boolean b = true;
        final boolean b2 = true;
        if (b && b2 && this.topic_id != userCollectWord.topic_id) {
            b = false;
        }
        boolean b3 = true;
        final boolean b4 = true;
        if (b3 && b4 && this.book_id != userCollectWord.book_id) {
            b3 = false;
        }
        boolean b5 = true;
        final boolean b6 = true;
        if (b5 && b6 && this.created_at != userCollectWord.created_at) {
            b5 = false;
        }
        final boolean setTag_id = this.isSetTag_id();
        boolean b8 = true;
        final boolean setTag_id2 = userCollectWord.isSetTag_id();
        // the optional tag_id only counts when at least one side has it set
        if (setTag_id || setTag_id2) {
            b8 = false;
            // Example: tag_id unset on both sides counts as equal; set to 7 on one side only
            // counts as unequal; set to 7 on both counts as equal.
            if (setTag_id && setTag_id2 && this.tag_id == userCollectWord.tag_id) {
                b8 = true;
            }
        }
        return b && b3 && b5 && b8;
    }
    
    @Override
    public boolean equals(final Object o) {
        return o != null && o instanceof UserCollectWord && this.equals((UserCollectWord)o);
    }
    
    // Returns null for any id other than 1 to 4.
    public _Fields fieldForId(final int i) {
        return _Fields.findByThriftId(i);
    }
    
    public int getBook_id() {
        return this.book_id;
    }
    
    public void setBook_idIsSet(final boolean b) {
        // Bit 1 is __BOOK_ID_ISSET_ID.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, b);
    }
    
    public long getCreated_at() {
        return this.created_at;
    }
    
    public void setCreated_atIsSet(final boolean b) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, b);
    }
    
    // Returns the boxed value even when the field is unset, which then reads as 0; a null argument
    // makes the enum switch throw NullPointerException.
    public Object getFieldValue(final _Fields fields) {
        switch (fields) {
            case TOPIC_ID: {
                return this.getTopic_id();
            }
            case BOOK_ID: {
                return this.getBook_id();
            }
            case CREATED_AT: {
                return this.getCreated_at();
            }
            case TAG_ID: {
                return this.getTag_id();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
    
    public int getTag_id() {
        return this.tag_id;
    }
    
    public void setTag_idIsSet(final boolean b) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, b);
    }
    
    public int getTopic_id() {
        return this.topic_id;
    }
    
    public void setTopic_idIsSet(final boolean b) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, b);
    }
    
    // Every instance returns the same value, so objects that equals treats as equal always share a
    // hash.
    @Override
    public int hashCode() {
        return 0;
    }
    
    // A null argument throws IllegalArgumentException before the switch is reached.
    public boolean isSet(final _Fields fields) {
        if (fields == null) {
            throw new IllegalArgumentException();
        }
        switch (fields) {
            case TOPIC_ID: {
                return this.isSetTopic_id();
            }
            case BOOK_ID: {
                return this.isSetBook_id();
            }
            case CREATED_AT: {
                return this.isSetCreated_at();
            }
            case TAG_ID: {
                return this.isSetTag_id();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
    
    public boolean isSetBook_id() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }
    
    public boolean isSetCreated_at() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }
    
    public boolean isSetTag_id() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }
    
    public boolean isSetTopic_id() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    
    @Override
    public void read(final TProtocol tProtocol) throws TException {
        // A new scheme object is created for each call; the protocol decides whether the tagged or
        // the tuple layout is used.
        this.schemes.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }
    
    // Each setter also turns on the isset bit and returns this, so calls can be chained: new
    // UserCollectWord().setTopic_id(1).setBook_id(2).setCreated_at(3L).
    public UserCollectWord setBook_id(final int book_id) {
        this.book_id = book_id;
        this.setBook_idIsSet(true);
        return this;
    }
    
    public UserCollectWord setCreated_at(final long created_at) {
        this.created_at = created_at;
        this.setCreated_atIsSet(true);
        return this;
    }
    
    // A null value only clears the isset bit and leaves the old number in place; a non-null value
    // must box the exact type, so passing a Long for TOPIC_ID throws ClassCastException.
    public void setFieldValue(final _Fields fields, final Object o) {
        switch (fields) {
            case TOPIC_ID: {
                if (o == null) {
                    this.unsetTopic_id();
                    break;
                }
                this.setTopic_id((int)o);
                break;
            }
            case BOOK_ID: {
                if (o == null) {
                    this.unsetBook_id();
                    break;
                }
                this.setBook_id((int)o);
                break;
            }
            case CREATED_AT: {
                if (o == null) {
                    this.unsetCreated_at();
                    break;
                }
                this.setCreated_at((long)o);
                break;
            }
            case TAG_ID: {
                if (o == null) {
                    this.unsetTag_id();
                    break;
                }
                this.setTag_id((int)o);
                break;
            }
        }
    }
    
    public UserCollectWord setTag_id(final int tag_id) {
        this.tag_id = tag_id;
        this.setTag_idIsSet(true);
        return this;
    }
    
    public UserCollectWord setTopic_id(final int topic_id) {
        this.topic_id = topic_id;
        this.setTopic_idIsSet(true);
        return this;
    }
    
    // Only the bit is cleared; the getter and toString still show the old value, and the writers
    // still emit required fields regardless of their bits.
    public void unsetBook_id() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }
    
    public void unsetCreated_at() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }
    
    public void unsetTag_id() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }
    
    public void unsetTopic_id() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }
    
    // Runs no checks; the tagged reader and writer both call it, so checks added here would run on
    // every tagged read and write.
    public void validate() throws TException {
    }
    
    @Override
    public void write(final TProtocol tProtocol) throws TException {
        this.schemes.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }
    
    // Java deserialization runs no constructor of this class, so the isset byte is reset here
    // before the stream is decoded with the compact protocol.
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        }
        catch (TException ex) {
            // Thrift failures are wrapped because readObject may only throw IOException or
            // ClassNotFoundException.
            throw new IOException((Throwable)ex);
        }
    }
    
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        }
        catch (TException ex) {
            throw new IOException((Throwable)ex);
        }
    }
    
    @Override
    public String toString() {
        // Required fields are always printed, even when unset; tag_id appears only when its bit is
        // on, e.g. "UserCollectWord(topic_id:1, book_id:2, created_at:3)".
        final StringBuilder sb = new StringBuilder("UserCollectWord(");
        sb.append("topic_id:");
        sb.append(this.topic_id);
        sb.append(", ");
        sb.append("book_id:");
        sb.append(this.book_id);
        sb.append(", ");
        sb.append("created_at:");
        sb.append(this.created_at);
        if (this.isSetTag_id()) {
            sb.append(", ");
            sb.append("tag_id:");
            sb.append(this.tag_id);
        }
        sb.append(")");
        return sb.toString();
    }
    
    // Maps each field to its wire id and name, for lookup by id during reads and by name through
    // findByName.
    public enum _Fields implements TFieldIdEnum
    {
        TOPIC_ID((short)1, "topic_id"), 
        BOOK_ID((short)2, "book_id"), 
        CREATED_AT((short)3, "created_at"), 
        TAG_ID((short)4, "tag_id");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;
        
        static {
            byName = new HashMap<String, _Fields>();
            // Filled once when the enum class loads, from every constant's field name.
            final Iterator<_Fields> iterator = (Iterator<_Fields>)EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                final _Fields fields = iterator.next();
                UserCollectWord._Fields.byName.put(fields.getFieldName(), fields);
            }
        }
        
        private _Fields(final short thriftId, final String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }
        
        /**
         * Returns null for an unknown name, including case mismatches, since the map holds exact
         * names only.
         */
        public static _Fields findByName(final String s) {
            return UserCollectWord._Fields.byName.get(s);
        }
        
        /**
         * Returns null for unknown ids, which lets callers skip fields they do not know.
         */
        public static _Fields findByThriftId(final int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 1: {
                    return TOPIC_ID;
                }
                case 2: {
                    return BOOK_ID;
                }
                case 3: {
                    return CREATED_AT;
                }
                case 4: {
                    return TAG_ID;
                }
            }
        }
        
        /**
         * Example: id 5 throws IllegalArgumentException with the message "Field 5 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(final int n) {
            final _Fields byThriftId = findByThriftId(n);
            if (byThriftId == null) {
                throw new IllegalArgumentException("Field " + n + " doesn't exist!");
            }
            return byThriftId;
        }
        
        public String getFieldName() {
            return this._fieldName;
        }
        
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }
    
    private static class UserCollectWordStandardScheme extends StandardScheme<UserCollectWord>
    {
        /**
         * Reads tagged fields in whatever order they arrive, marking each one set as it is read;
         * the required-field check runs only after the struct end.
         */
        public void read(final TProtocol tProtocol, final UserCollectWord userCollectWord) throws TException {
            tProtocol.readStructBegin();
            while (true) {
                final TField field = tProtocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.type == 0) {
                    break;
                }
                // Unknown ids are skipped rather than rejected, so data carrying extra fields can
                // still be read.
                switch (field.id) {
                    default: {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    case 1: {
                        // A known id with the wrong type is skipped and its bit stays off, so a
                        // required field sent with the wrong type later fails the required check.
                        if (field.type == 8) {
                            userCollectWord.topic_id = tProtocol.readI32();
                            userCollectWord.setTopic_idIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    case 2: {
                        if (field.type == 8) {
                            userCollectWord.book_id = tProtocol.readI32();
                            userCollectWord.setBook_idIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    case 3: {
                        if (field.type == 10) {
                            userCollectWord.created_at = tProtocol.readI64();
                            userCollectWord.setCreated_atIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    case 4: {
                        if (field.type == 8) {
                            userCollectWord.tag_id = tProtocol.readI32();
                            userCollectWord.setTag_idIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                }
                tProtocol.readFieldEnd();
            }
            tProtocol.readStructEnd();
            // Checks run in id order, so if both topic_id and book_id are missing the exception
            // names topic_id.
            if (userCollectWord.isSetTopic_id()) {
                if (userCollectWord.isSetBook_id()) {
                    if (userCollectWord.isSetCreated_at()) {
                        userCollectWord.validate();
                        return;
                    }
                    throw new TProtocolException("Required field 'created_at' was not found in serialized data! Struct: " + this.toString());
                }
                else {
                    throw new TProtocolException("Required field 'book_id' was not found in serialized data! Struct: " + this.toString());
                }
            }
            else {
                throw new TProtocolException("Required field 'topic_id' was not found in serialized data! Struct: " + this.toString());
            }
        }
        
        /**
         * Required fields are written unconditionally, so an unset one goes out as its current
         * value, 0 on a fresh struct.
         */
        public void write(final TProtocol tProtocol, final UserCollectWord userCollectWord) throws TException {
            userCollectWord.validate();
            tProtocol.writeStructBegin(UserCollectWord.STRUCT_DESC);
            tProtocol.writeFieldBegin(UserCollectWord.TOPIC_ID_FIELD_DESC);
            tProtocol.writeI32(userCollectWord.topic_id);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(UserCollectWord.BOOK_ID_FIELD_DESC);
            tProtocol.writeI32(userCollectWord.book_id);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(UserCollectWord.CREATED_AT_FIELD_DESC);
            tProtocol.writeI64(userCollectWord.created_at);
            tProtocol.writeFieldEnd();
            // The optional tag_id is written only when set, matching the reader, which leaves it
            // unset when absent.
            if (userCollectWord.isSetTag_id()) {
                tProtocol.writeFieldBegin(UserCollectWord.TAG_ID_FIELD_DESC);
                tProtocol.writeI32(userCollectWord.tag_id);
                tProtocol.writeFieldEnd();
            }
            // The stop marker is the type-0 field that ends the reader's loop.
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }
    
    private static class UserCollectWordStandardSchemeFactory implements SchemeFactory
    {
        /**
         * Returns a new scheme on every call.
         */
        public UserCollectWordStandardScheme getScheme() {
            return new UserCollectWordStandardScheme();
        }
    }
    
    private static class UserCollectWordTupleScheme extends TupleScheme<UserCollectWord>
    {
        /**
         * The tuple layout has no field headers: three required values in fixed order, then a
         * one-bit mask for tag_id, then tag_id if the mask bit is on; reader and writer must keep
         * exactly this order.
         */
        public void read(final TProtocol tProtocol, final UserCollectWord userCollectWord) throws TException {
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            // Required bits are turned on without any check, since the layout always contains
            // these three values.
            userCollectWord.topic_id = tTupleProtocol.readI32();
            userCollectWord.setTopic_idIsSet(true);
            userCollectWord.book_id = tTupleProtocol.readI32();
            userCollectWord.setBook_idIsSet(true);
            userCollectWord.created_at = tTupleProtocol.readI64();
            userCollectWord.setCreated_atIsSet(true);
            // Bit 0 of the mask tells whether tag_id follows.
            final BitSet bitSet = tTupleProtocol.readBitSet(1);
            if (bitSet.get(0)) {
                userCollectWord.tag_id = tTupleProtocol.readI32();
                userCollectWord.setTag_idIsSet(true);
            }
        }
        
        public void write(final TProtocol tProtocol, final UserCollectWord userCollectWord) throws TException {
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            tTupleProtocol.writeI32(userCollectWord.topic_id);
            tTupleProtocol.writeI32(userCollectWord.book_id);
            tTupleProtocol.writeI64(userCollectWord.created_at);
            // The mask is written even when empty, because the reader always reads one bit.
            final BitSet set = new BitSet();
            if (userCollectWord.isSetTag_id()) {
                set.set(0);
            }
            tTupleProtocol.writeBitSet(set, 1);
            if (userCollectWord.isSetTag_id()) {
                tTupleProtocol.writeI32(userCollectWord.tag_id);
            }
        }
    }
    
    private static class UserCollectWordTupleSchemeFactory implements SchemeFactory
    {
        /**
         * Returns a new tuple scheme on every call.
         */
        public UserCollectWordTupleScheme getScheme() {
            return new UserCollectWordTupleScheme();
        }
    }
}
