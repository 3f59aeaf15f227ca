/*
 * Map type that NoteDispatcher uses as its stop-to-notes table. Nearly every override forwards
 * either to the x superclass or to static bh helpers, so its behaviour comes from those. Only b(k)
 * and d(key, value) take a lock, on the table itself; the lookups, adds and removes NoteDispatcher
 * makes through c, b(al) and h do not, so consistency relies on the caller's own lock. Several
 * overrides call a superclass method whose name this class also overrides, so the two paths
 * differ: e(key) reaches super.i, while i(key) goes to bh.d.
 */
package com.solroria.synth.engine;

import scala.al;
import scala.collection.ag;
import scala.collection.ak;
import scala.collection.ax;
import scala.collection.b.l;
import scala.collection.bb;
import scala.collection.d.an;
import scala.collection.d.aq;
import scala.collection.d.ar;
import scala.collection.d.bg;
import scala.collection.d.bh;
import scala.collection.d.p;
import scala.collection.d.x;
import scala.f_2;
import scala.k;
import scala.v;

/**
 * Hash map of stops to their engine notes with synchronized access.
 */
public final class NoteTable extends x implements bg {
    public NoteTable() {
        super((byte) 0);
    }

    @Override
    public final Object a(Object key) {
        return bh.c(this, key);
    }

    @Override
    public final Object a(Object key, f_2 fallback) {
        return ar.a(this, key, fallback);
    }

    @Override
    public final bg a(al entry) {
        // Calls the superclass d directly, bypassing this class's d(al), which goes to bh instead.
        return (bg) super.d(entry);
    }

    @Override
    public final v a(Object key, Object value) {
        // Reaches super.c, not the c(key, value) override that NoteDispatcher's lookup uses.
        return super.c(key, value);
    }

    @Override
    public final void a(k entries) {
        super.b(entries);
    }

    @Override
    public final Object b(Object key, f_2 fallback) {
        return bh.a(this, key, fallback);
    }

    @Override
    public final bg b(al entry) {
        return bh.a(this, entry);
    }

    @Override
    public final v b(Object key) {
        // Goes to super.g, while g(key) in this class routes to bh.
        return super.g(key);
    }

    @Override
    public final void b(Object key, Object value) {
        super.d(key, value);
    }

    @Override
    public final void b(k entries) {
        // Holding the table's lock keeps a batch add through a(k) from interleaving with d(key,
        // value).
        synchronized (this) {
            a(entries);
        }
    }

    @Override
    public final ag c() {
        // super.k_ is used here, while the k_ override goes to bh.c.
        return super.k_();
    }

    @Override
    public final aq c(al entry) {
        return bh.a(this, entry);
    }

    @Override
    public final bg c(Object key) {
        // super.l is used here, while the l override goes to bh.b.
        return (bg) super.l(key);
    }

    @Override
    public final v c(Object key, Object value) {
        return bh.a(this, key, value);
    }

    @Override
    public final Object clone() {
        return bh.e(this);
    }

    @Override
    public final Object d(Object key) {
        // super.a is used here, while the a(key) override goes to bh.c.
        return super.a(key);
    }

    @Override
    public final ak d() {
        return super.l_();
    }

    @Override
    public final x d(al entry) {
        return (x) bh.a(this, entry);
    }

    @Override
    public final void d(Object key, Object value) {
        // Only writes made through this method are serialized, because b(key, value) itself
        // forwards to the superclass without locking.
        synchronized (this) {
            b(key, value);
        }
    }

    @Override
    public final boolean e(Object key) {
        // super.i is used here, while the i(key) override goes to bh.d.
        return super.i(key);
    }

    @Override
    public final boolean f(Object key) {
        // Routing through i means f and i always answer alike.
        return i(key);
    }

    @Override
    public final ag g() {
        // o() here resolves to the override calling bh.f, whereas j_ reaches super.o.
        return o();
    }

    @Override
    public final v g(Object key) {
        return bh.a(this, key);
    }

    @Override
    public final ak g_() {
        // super.j is used here, while the j override goes to bh.a.
        return super.j();
    }

    @Override
    public final ak h() {
        return super.q();
    }

    @Override
    public final bg h(Object key) {
        return bh.b(this, key);
    }

    @Override
    public final int h_() {
        // super.k is used here, while the k override goes to bh.b.
        return super.k();
    }

    @Override
    public final boolean i() {
        return ax.a(this);
    }

    @Override
    public final boolean i(Object key) {
        return bh.d(this, key);
    }

    @Override
    public final an i_() {
        return ar.a(this);
    }

    @Override
    public final ak j() {
        return bh.a(this);
    }

    @Override
    public final boolean j(Object key) {
        return bh.e(this, key);
    }

    @Override
    public final bb j_() {
        return super.o();
    }

    @Override
    public final int k() {
        return bh.b(this);
    }

    @Override
    public final aq k(Object key) {
        return bh.b(this, key);
    }

    @Override
    public final ag k_() {
        return bh.c(this);
    }

    @Override
    public final x l(Object key) {
        return (x) bh.b(this, key);
    }

    @Override
    public final ak l_() {
        return bh.d(this);
    }

    @Override
    public final l m(Object entry) {
        return bh.a(this, (al) entry);
    }

    @Override
    public final an n() {
        return bh.e(this);
    }

    @Override
    public final p n(Object entry) {
        return bh.a(this, (al) entry);
    }

    @Override
    public final bb o() {
        return bh.f(this);
    }

    @Override
    public final ag p() {
        return bh.g(this);
    }

    @Override
    public final ak q() {
        return bh.h(this);
    }

    @Override
    public final boolean r() {
        return bh.i(this);
    }
}
