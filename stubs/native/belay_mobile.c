/*
 * Stand-in for the app's native core, the library belay_mobile (its own build can't be had here).
 * A small working replacement with the same C interface as the Kotlin bindings in
 * com.melbetra.belay.mobile.core (UniFFI contract 30, JNA direct mapping), built by pom.xml with
 * gcc and linked with Debian's zbar, which reads the QR and bar codes.
 *
 * RustBuffers passed in are owned here and freed; those returned are freed by the caller through
 * ffi_belay_mobile_rustbuffer_free. Values inside a buffer are big-endian.
 */
#include <errno.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <zbar.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

typedef void (*FreeFn)(uint64_t handle);
typedef uint64_t (*CloneFn)(uint64_t handle);
typedef void (*BufferMethod)(uint64_t handle, RustBuffer arg, void *out, RustCallStatus *status);
typedef void (*FlagMethod)(uint64_t handle, int8_t *out, RustCallStatus *status);
typedef void (*HandCall)(uint64_t handle, RustBuffer command, RustBuffer payload, RustBuffer *out, RustCallStatus *status);
typedef struct { FreeFn free; CloneFn clone; HandCall call; } HandVTable;
typedef struct {
    FreeFn free; CloneFn clone;
    BufferMethod install_package; FlagMethod keeps_listening;
    BufferMethod notify; BufferMethod withdraw; BufferMethod watch;
} PlatformVTable;

#define EXIT_NOTE_PREFIX "belay1:"
#define EXIT_NOTE_LIMIT 128

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static const HandVTable *hand_vtable;
static const PlatformVTable *platform_vtable;
static int has_platform, has_hand;
static uint64_t platform_handle, hand_handle, next_core_handle = 2;
static char *data_dir, *pending_crashes;
static int64_t reported_until, device_use_at;

/* ---- buffers ---- */

RustBuffer ffi_belay_mobile_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    RustBuffer buf = { size, size, calloc(size ? size : 1, 1) };
    (void) status;
    return buf;
}

void ffi_belay_mobile_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void) status;
    free(buf.data);
}

static RustBuffer bytes_buffer(const void *bytes, size_t len) {
    RustBuffer buf = ffi_belay_mobile_rustbuffer_alloc(len, NULL);
    memcpy(buf.data, bytes, len);
    return buf;
}

static void put32(uint8_t *at, uint32_t value) {
    for (int i = 0; i < 4; i++) at[i] = (uint8_t) (value >> (24 - 8 * i));
}

/* A reader over a buffer's bytes; reading past the end marks it failed. */
typedef struct { const uint8_t *at; size_t left; int failed; } Reader;

static uint64_t read_n(Reader *r, int n) {
    uint64_t value = 0;
    if (r->left < (size_t) n) { r->failed = 1; return 0; }
    for (int i = 0; i < n; i++) value = value << 8 | r->at[i];
    r->at += n; r->left -= n;
    return value;
}

/* An Int length and its bytes; returns a pointer into the buffer, or NULL. */
static const uint8_t *read_bytes(Reader *r, uint32_t *len) {
    const uint8_t *at;
    *len = (uint32_t) read_n(r, 4);
    if (r->failed || r->left < *len) { r->failed = 1; return NULL; }
    at = r->at; r->at += *len; r->left -= *len;
    return at;
}

static const uint8_t *read_optional_bytes(Reader *r, uint32_t *len) {
    *len = 0;
    return read_n(r, 1) ? read_bytes(r, len) : NULL;
}

static char *buffer_text(RustBuffer buf) {
    char *text = malloc(buf.len + 1);
    memcpy(text, buf.data, buf.len);
    text[buf.len] = 0;
    ffi_belay_mobile_rustbuffer_free(buf, NULL);
    return text;
}

/* The status of an unexpected failure: code 2 with the message as the error buffer. */
static void panic(RustCallStatus *status, const char *message) {
    status->code = 2;
    status->error_buf = bytes_buffer(message, strlen(message));
}

/* An error enum's variant 1 (Refused) with its reason. */
static void refuse(RustCallStatus *status, const char *reason) {
    size_t len = strlen(reason);
    status->code = 1;
    status->error_buf = ffi_belay_mobile_rustbuffer_alloc(8 + len, NULL);
    put32(status->error_buf.data, 1);
    put32(status->error_buf.data + 4, (uint32_t) len);
    memcpy(status->error_buf.data + 8, reason, len);
}

static int64_t now_ms(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (int64_t) tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

/* ---- the data directory ---- */

static FILE *open_in_data_dir(const char *name, const char *mode) {
    char path[4096];
    if (!data_dir) return NULL;
    snprintf(path, sizeof path, "%s/%s", data_dir, name);
    return fopen(path, mode);
}

static void save_number(const char *name, int64_t value) {
    FILE *f = open_in_data_dir(name, "w");
    if (f) { fprintf(f, "%lld\n", (long long) value); fclose(f); }
}

static int64_t load_number(const char *name) {
    long long value = 0;
    FILE *f = open_in_data_dir(name, "r");
    if (f) { if (fscanf(f, "%lld", &value) != 1) value = 0; fclose(f); }
    return value;
}

/* Reports made before the start wait in memory and are written at the start. */
static void keep_crashes(void) {
    FILE *f = pending_crashes ? open_in_data_dir("crashes.log", "a") : NULL;
    if (!f) return;
    fputs(pending_crashes, f);
    fclose(f);
    free(pending_crashes);
    pending_crashes = NULL;
}

static int make_dirs(const char *path) {
    char part[4096];
    size_t len = strlen(path);
    if (len >= sizeof part) { errno = ENAMETOOLONG; return -1; }
    memcpy(part, path, len + 1);
    for (size_t i = 1; i <= len; i++) {
        if (part[i] != '/' && part[i] != 0) continue;
        part[i] = 0;
        if (mkdir(part, 0700) != 0 && errno != EEXIST) return -1;
        part[i] = path[i];
    }
    return 0;
}

/* The installation id kept in the data directory, made at the first start. */
static void installation_id(char id[33]) {
    FILE *f = open_in_data_dir("installation_id", "r");
    if (f) {
        int read = fscanf(f, "%32s", id) == 1 && strlen(id) == 32;
        fclose(f);
        if (read) return;
    }
    unsigned char random[16] = { 0 };
    FILE *source = fopen("/dev/urandom", "rb");
    if (source) { if (fread(random, 1, 16, source) != 16) random[0] ^= (unsigned char) now_ms(); fclose(source); }
    for (int i = 0; i < 16; i++) sprintf(id + 2 * i, "%02x", random[i]);
    f = open_in_data_dir("installation_id", "w");
    if (f) { fputs(id, f); fclose(f); }
}

/* ---- functions ---- */

void uniffi_belay_mobile_fn_init_callback_vtable_hand(const HandVTable *vtable) { hand_vtable = vtable; }

void uniffi_belay_mobile_fn_init_callback_vtable_platform(const PlatformVTable *vtable) { platform_vtable = vtable; }

RustBuffer uniffi_belay_mobile_fn_func_start(RustBuffer data_dir_arg, RustBuffer cache_dir_arg, uint64_t platform,
                                             RustBuffer hand_arg, RustCallStatus *status) {
    char *dir = buffer_text(data_dir_arg), reason[4200], id[33];
    Reader r = { hand_arg.data, hand_arg.len, 0 };
    int with_hand = (int) read_n(&r, 1);
    uint64_t hand = with_hand ? read_n(&r, 8) : 0;
    RustBuffer result = { 0, 0, NULL };
    ffi_belay_mobile_rustbuffer_free(cache_dir_arg, NULL);
    ffi_belay_mobile_rustbuffer_free(hand_arg, NULL);
    if (!*dir || make_dirs(dir) != 0) {
        if (*dir) snprintf(reason, sizeof reason, "the data directory %s can't be made: %s", dir, strerror(errno));
        else snprintf(reason, sizeof reason, "no data directory");
        refuse(status, reason);
        free(dir);
        if (platform_vtable) platform_vtable->free(platform);
        if (with_hand && hand_vtable) hand_vtable->free(hand);
        return result;
    }
    pthread_mutex_lock(&lock);
    int had_platform = has_platform, had_hand = has_hand;
    uint64_t old_platform = platform_handle, old_hand = hand_handle;
    free(data_dir);
    data_dir = dir;
    platform_handle = platform; has_platform = 1;
    hand_handle = hand; has_hand = with_hand;
    int64_t kept = load_number("exits_until");
    if (kept > reported_until) reported_until = kept;
    if (device_use_at) save_number("device_use", device_use_at);
    keep_crashes();
    installation_id(id);
    pthread_mutex_unlock(&lock);
    if (had_platform) platform_vtable->free(old_platform);
    if (had_hand) hand_vtable->free(old_hand);
    return bytes_buffer(id, strlen(id));
}

/* The route, after a prefix, cut at a character's start so the note fits the system's limit. */
RustBuffer uniffi_belay_mobile_fn_func_exit_note(RustBuffer route_arg, RustCallStatus *status) {
    char *route = buffer_text(route_arg);
    size_t prefix = strlen(EXIT_NOTE_PREFIX), len = strlen(route);
    (void) status;
    if (prefix + len > EXIT_NOTE_LIMIT) {
        len = EXIT_NOTE_LIMIT - prefix;
        while (len > 0 && ((unsigned char) route[len] & 0xC0) == 0x80) len--;
    }
    RustBuffer note = ffi_belay_mobile_rustbuffer_alloc(4 + prefix + len, NULL);
    put32(note.data, (uint32_t) (prefix + len));
    memcpy(note.data + 4, EXIT_NOTE_PREFIX, prefix);
    memcpy(note.data + 4 + prefix, route, len);
    free(route);
    return note;
}

/* Each exit: timestamp, reason, status, importance, pss, rss, description?, state?, trace?, pid, crash log? */
void uniffi_belay_mobile_fn_func_report_exits(RustBuffer exits, RustCallStatus *status) {
    Reader r = { exits.data, exits.len, 0 };
    uint32_t count = (uint32_t) read_n(&r, 4), len;
    pthread_mutex_lock(&lock);
    FILE *log = open_in_data_dir("exits.log", "a");
    for (uint32_t i = 0; i < count && !r.failed; i++) {
        int64_t timestamp = (int64_t) read_n(&r, 8);
        int reason = (int32_t) read_n(&r, 4), exit_status = (int32_t) read_n(&r, 4);
        read_n(&r, 4 + 8 + 8);
        read_optional_bytes(&r, &len);
        const uint8_t *state = read_optional_bytes(&r, &len);
        uint32_t state_len = len;
        read_optional_bytes(&r, &len);
        int pid = (int32_t) read_n(&r, 4);
        read_optional_bytes(&r, &len);
        if (r.failed) break;
        size_t prefix = strlen(EXIT_NOTE_PREFIX);
        int noted = state && state_len >= prefix && memcmp(state, EXIT_NOTE_PREFIX, prefix) == 0;
        if (log) {
            fprintf(log, "%lld\t%d\t%d\t%d\t", (long long) timestamp, reason, exit_status, pid);
            if (noted) fwrite(state + prefix, 1, state_len - prefix, log);
            fputc('\n', log);
        }
        if (timestamp > reported_until) reported_until = timestamp;
    }
    if (log) fclose(log);
    save_number("exits_until", reported_until);
    pthread_mutex_unlock(&lock);
    ffi_belay_mobile_rustbuffer_free(exits, NULL);
    if (r.failed) panic(status, "malformed exits");
}

int64_t uniffi_belay_mobile_fn_func_exits_reported_until(RustCallStatus *status) {
    (void) status;
    pthread_mutex_lock(&lock);
    int64_t until = reported_until;
    pthread_mutex_unlock(&lock);
    return until;
}

void uniffi_belay_mobile_fn_func_record_crash(RustBuffer report, RustCallStatus *status) {
    char *text = buffer_text(report), head[32];
    size_t kept = pending_crashes ? strlen(pending_crashes) : 0;
    (void) status;
    snprintf(head, sizeof head, "--- %lld\n", (long long) now_ms());
    pthread_mutex_lock(&lock);
    pending_crashes = realloc(pending_crashes, kept + strlen(head) + strlen(text) + 2);
    sprintf(pending_crashes + kept, "%s%s\n", head, text);
    keep_crashes();
    pthread_mutex_unlock(&lock);
    free(text);
}

void uniffi_belay_mobile_fn_func_device_use_moved(RustCallStatus *status) {
    (void) status;
    pthread_mutex_lock(&lock);
    device_use_at = now_ms();
    save_number("device_use", device_use_at);
    pthread_mutex_unlock(&lock);
}

/* The text of the first code that zbar finds in an 8-bit grey image, as an optional string. */
RustBuffer uniffi_belay_mobile_fn_func_read_code(uint32_t width, uint32_t height, RustBuffer luma, RustCallStatus *status) {
    Reader r = { luma.data, luma.len, 0 };
    uint32_t len;
    const uint8_t *pixels = read_bytes(&r, &len);
    RustBuffer result = ffi_belay_mobile_rustbuffer_alloc(1, NULL);
    (void) status;
    if (pixels && (uint64_t) width * height == len && len > 0) {
        zbar_image_scanner_t *scanner = zbar_image_scanner_create();
        zbar_image_scanner_set_config(scanner, 0, ZBAR_CFG_ENABLE, 1);
        zbar_image_t *image = zbar_image_create();
        zbar_image_set_format(image, zbar_fourcc('Y', '8', '0', '0'));
        zbar_image_set_size(image, width, height);
        zbar_image_set_data(image, pixels, len, NULL);
        if (zbar_scan_image(scanner, image) > 0) {
            const zbar_symbol_t *symbol = zbar_image_first_symbol(image);
            unsigned text_len = zbar_symbol_get_data_length(symbol);
            ffi_belay_mobile_rustbuffer_free(result, NULL);
            result = ffi_belay_mobile_rustbuffer_alloc(5 + text_len, NULL);
            result.data[0] = 1;
            put32(result.data + 1, text_len);
            memcpy(result.data + 5, zbar_symbol_get_data(symbol), text_len);
        }
        zbar_image_destroy(image);
        zbar_image_scanner_destroy(scanner);
    }
    ffi_belay_mobile_rustbuffer_free(luma, NULL);
    return result;
}

/* ---- the core's platform handles: each even handle stands for the platform the core holds ---- */

static int held_platform(uint64_t *handle, RustCallStatus *status) {
    pthread_mutex_lock(&lock);
    int held = has_platform && platform_vtable;
    *handle = platform_handle;
    pthread_mutex_unlock(&lock);
    if (!held) panic(status, "the core holds no platform");
    return held;
}

uint64_t uniffi_belay_mobile_fn_clone_platform(uint64_t handle, RustCallStatus *status) {
    uint64_t held;
    (void) handle;
    if (!held_platform(&held, status)) return 0;
    pthread_mutex_lock(&lock);
    uint64_t clone = next_core_handle;
    next_core_handle += 2;
    pthread_mutex_unlock(&lock);
    return clone;
}

void uniffi_belay_mobile_fn_free_platform(uint64_t handle, RustCallStatus *status) {
    (void) handle;
    (void) status;
}

/* Calls the held platform; its failure, typed or not, becomes this call's. */
static void forward(BufferMethod method, RustBuffer arg, RustCallStatus *status) {
    uint64_t held;
    uint8_t out = 0;
    RustCallStatus inner = { 0, { 0, 0, NULL } };
    if (!held_platform(&held, status)) { ffi_belay_mobile_rustbuffer_free(arg, NULL); return; }
    method(held, arg, &out, &inner);
    if (inner.code != 0) *status = inner;
}

void uniffi_belay_mobile_fn_method_platform_install_package(uint64_t ptr, RustBuffer path, RustCallStatus *status) {
    (void) ptr;
    if (platform_vtable) forward(platform_vtable->install_package, path, status);
}

void uniffi_belay_mobile_fn_method_platform_notify(uint64_t ptr, RustBuffer notice, RustCallStatus *status) {
    (void) ptr;
    if (platform_vtable) forward(platform_vtable->notify, notice, status);
}

void uniffi_belay_mobile_fn_method_platform_withdraw(uint64_t ptr, RustBuffer key, RustCallStatus *status) {
    (void) ptr;
    if (platform_vtable) forward(platform_vtable->withdraw, key, status);
}

void uniffi_belay_mobile_fn_method_platform_watch(uint64_t ptr, RustBuffer line, RustCallStatus *status) {
    (void) ptr;
    if (platform_vtable) forward(platform_vtable->watch, line, status);
}

int8_t uniffi_belay_mobile_fn_method_platform_keeps_listening(uint64_t ptr, RustCallStatus *status) {
    uint64_t held;
    int8_t listening = 0;
    RustCallStatus inner = { 0, { 0, 0, NULL } };
    (void) ptr;
    if (!held_platform(&held, status)) return 0;
    platform_vtable->keeps_listening(held, &listening, &inner);
    if (inner.code != 0) *status = inner;
    return listening;
}

/* ---- contract version and checksums ---- */

uint32_t ffi_belay_mobile_uniffi_contract_version(void) { return 30; }
uint16_t uniffi_belay_mobile_checksum_func_exit_note(void) { return 11025; }
uint16_t uniffi_belay_mobile_checksum_func_exits_reported_until(void) { return 16417; }
uint16_t uniffi_belay_mobile_checksum_func_record_crash(void) { return 11925; }
uint16_t uniffi_belay_mobile_checksum_func_report_exits(void) { return 14307; }
uint16_t uniffi_belay_mobile_checksum_func_device_use_moved(void) { return 9419; }
uint16_t uniffi_belay_mobile_checksum_func_read_code(void) { return 13151; }
uint16_t uniffi_belay_mobile_checksum_func_start(void) { return 35021; }
uint16_t uniffi_belay_mobile_checksum_method_hand_call(void) { return 21135; }
uint16_t uniffi_belay_mobile_checksum_method_platform_install_package(void) { return 27361; }
uint16_t uniffi_belay_mobile_checksum_method_platform_keeps_listening(void) { return 9087; }
uint16_t uniffi_belay_mobile_checksum_method_platform_notify(void) { return 6165; }
uint16_t uniffi_belay_mobile_checksum_method_platform_withdraw(void) { return 46888; }
uint16_t uniffi_belay_mobile_checksum_method_platform_watch(void) { return 36468; }
