/* Plain stand-in for the on-device reply model's native library (libpredictor_jni); the rule table is text. */
/* hobbes.tflite: lines "trigger<TAB>reply|reply|..."; the first rule whose trigger the newest message
 * contains (ASCII case folded) wins. sensitive_model_020817.pb: one phrase a line. Both skip blank and
 * '#' lines. Avoidlists are comma-separated Java regexes, run with String.matches (whole string). */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define API "com/google/mlkit/nl/smartreply/api/"
#define JNI(ret, name) JNIEXPORT ret JNICALL Java_com_google_mlkit_nl_smartreply_jni_PredictorJni_##name
#define MAX_REPLIES 16  /* cap on replies per prediction (the Java side asks for 3) */

typedef struct { char *trigger; char **replies; int nreplies; } Rule;
typedef struct {
  char *text;                  /* model text; triggers and replies point into it */
  Rule *rules; int nrules;
  char **slots;                /* reply pointers of all rules */
  jstring *re[3]; int nre[3];  /* avoidlists as global refs: 0 input, 1 context, 2 output */
} Table;

/* Sensitive phrases: one global store, since internalCloseSensitiveFilter takes no pointer. */
static char *g_text, **g_phrases;
static int g_nphrases;

/* A NUL-terminated copy of n bytes; the model files are plain ASCII text. */
static char *copy_text(const void *data, size_t n) {
  char *out = malloc(n + 1);
  if (out) { memcpy(out, data, n); out[n] = '\0'; }
  return out;
}

/* Cuts the next line off *p (drops \r); returns NULL at the end and "" for comment lines. */
static char *next_line(char **p) {
  if (!*p || !**p) return NULL;
  char *line = *p, *nl = strchr(line, '\n');
  *p = nl ? nl + 1 : NULL;
  if (nl) *nl = '\0';
  size_t len = strlen(line);
  if (len && line[len - 1] == '\r') line[len - 1] = '\0';
  return line[0] == '#' ? line + len : line;
}

static int fold(int c) { return c >= 'A' && c <= 'Z' ? c + ('a' - 'A') : c; }
static void lower(char *s) { for (; *s; s++) *s = (char)fold(*s); }

/* Whether hay contains needle (already lower case), folding ASCII case. */
static int contains(const char *hay, const char *needle) {
  for (; *hay; hay++) {
    size_t k = 0;
    while (needle[k] && fold(hay[k]) == needle[k]) k++;
    if (!needle[k]) return 1;
  }
  return 0;
}

/* 1 if s matches regex re (String.matches), 0 if not, -1 with a pending exception. */
static int matches(JNIEnv *env, jstring s, jstring re) {
  jclass cls = (*env)->FindClass(env, "java/lang/String");
  jmethodID m = cls ? (*env)->GetMethodID(env, cls, "matches", "(Ljava/lang/String;)Z") : NULL;
  if (cls) (*env)->DeleteLocalRef(env, cls);
  jboolean r = m ? (*env)->CallBooleanMethod(env, s, m, re) : JNI_FALSE;
  return (*env)->ExceptionCheck(env) ? -1 : r != JNI_FALSE;
}

/* 1 if s is non-null and matches any regex of avoidlist i, 0 if none, -1 on exception. */
static int any_match(JNIEnv *env, const Table *t, int i, jstring s) {
  int r = 0;
  for (int k = 0; s && !r && k < t->nre[i]; k++) r = matches(env, s, t->re[i][k]);
  return r;
}

static void free_list(JNIEnv *env, Table *t, int i) {
  for (int k = 0; k < t->nre[i]; k++) (*env)->DeleteGlobalRef(env, t->re[i][k]);
  free(t->re[i]);
  t->re[i] = NULL; t->nre[i] = 0;
}

/* list.get(i), or its getText() when get_text is given; NULL on exception. */
static jstring list_text(JNIEnv *env, jobject list, jint i, jmethodID get, jmethodID get_text) {
  jobject o = (*env)->CallObjectMethod(env, list, get, i);
  if ((*env)->ExceptionCheck(env) || !o || !get_text) return o;
  jstring s = (*env)->CallObjectMethod(env, o, get_text);
  (*env)->DeleteLocalRef(env, o);
  return (*env)->ExceptionCheck(env) ? NULL : s;
}

JNI(void, internalCloseSensitiveFilter)(JNIEnv *env, jobject self) {
  (void)env; (void)self;
  free(g_text); free(g_phrases);
  g_text = NULL; g_phrases = NULL; g_nphrases = 0;
}

/* Replaces the stored phrases; returns 1, or 0 if model is null or memory runs out. */
JNI(jlong, loadSensitiveFilterModel)(JNIEnv *env, jobject self, jbyteArray model) {
  (void)self;
  jbyte *bytes = model ? (*env)->GetByteArrayElements(env, model, NULL) : NULL;
  if (!bytes) return 0;
  jsize n = (*env)->GetArrayLength(env, model);
  char *text = copy_text(bytes, (size_t)n), *p = text, *line;
  (*env)->ReleaseByteArrayElements(env, model, bytes, JNI_ABORT);
  char **phrases = text ? malloc(sizeof(char *) * ((size_t)n + 1)) : NULL;  /* n+1 >= lines */
  if (!phrases) { free(text); return 0; }
  int count = 0;
  while ((line = next_line(&p))) if (*line) { lower(line); phrases[count++] = line; }
  free(g_text); free(g_phrases);
  g_text = text; g_phrases = phrases; g_nphrases = count;
  return 1;
}

JNI(jboolean, isSensitive)(JNIEnv *env, jobject self, jobject input) {
  (void)self;
  jclass list = input ? (*env)->FindClass(env, "java/util/List") : NULL;
  jmethodID size = list ? (*env)->GetMethodID(env, list, "size", "()I") : NULL;
  jmethodID get = size ? (*env)->GetMethodID(env, list, "get", "(I)Ljava/lang/Object;") : NULL;
  if (list) (*env)->DeleteLocalRef(env, list);
  jint n = get ? (*env)->CallIntMethod(env, input, size) : 0;
  int hit = 0;
  for (jint i = 0; !hit && !(*env)->ExceptionCheck(env) && i < n; i++) {
    jstring s = list_text(env, input, i, get, NULL);
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    if (c) {
          for (int k = 0; !hit && k < g_nphrases; k++) hit = contains(c, g_phrases[k]);
          (*env)->ReleaseStringUTFChars(env, s, c);
    }
    if (s) (*env)->DeleteLocalRef(env, s);
  }
  return hit && !(*env)->ExceptionCheck(env);
}

static void free_table(JNIEnv *env, Table *t) {
  for (int i = 0; t && i < 3; i++) free_list(env, t, i);
  if (t) { free(t->rules); free(t->slots); free(t->text); free(t); }
}

JNI(void, deinitJNI)(JNIEnv *env, jobject self, jlong ptr) { (void)self; free_table(env, (Table *)(intptr_t)ptr); }

/* Copies and parses the mapped rule table; returns a Table pointer, or 0 when it holds no rule. */
JNI(jlong, initFromAssetJNI)(JNIEnv *env, jobject self, jobject buffer) {
  (void)self;
  const unsigned char *data = buffer ? (*env)->GetDirectBufferAddress(env, buffer) : NULL;
  jlong n = data ? (*env)->GetDirectBufferCapacity(env, buffer) : 0;
  Table *t = n > 0 ? calloc(1, sizeof *t) : NULL;
  char *p = t ? copy_text(data, (size_t)n) : NULL, *line;
  if (!p) { free(t); return 0; }
  size_t lines = 1, bars = 0;  /* upper bounds for rules and replies */
  for (char *q = p; *q; q++) { lines += *q == '\n'; bars += *q == '|'; }
  t->text = p;
  t->rules = malloc(sizeof(Rule) * lines);
  t->slots = malloc(sizeof(char *) * (lines + bars));
  for (char **slot = t->slots; t->rules && slot && (line = next_line(&p));) {
    char *tab = strchr(line, '\t');
    if (!tab || tab == line) continue;  /* a rule needs a trigger, then a tab */
    Rule r = { line, slot, 0 };
    *tab = '\0';
    for (char *tok = tab + 1, *bar; tok; tok = bar) {
      if ((bar = strchr(tok, '|'))) *bar++ = '\0';
      if (*tok) r.replies[r.nreplies++] = tok;
    }
    if (!r.nreplies) continue;
    lower(r.trigger);
    slot += r.nreplies;
    t->rules[t->nrules++] = r;
  }
  if (t->nrules == 0) { free_table(env, t); return 0; }
  return (jlong)(intptr_t)t;
}

/* Replaces the three avoidlists (null or "" = empty). Returns 0; 1 for a null ptr; 2 on a Java
 * exception. */
JNI(jint, setAvoidlists)(JNIEnv *env, jobject self, jlong ptr, jstring in, jstring ctx, jstring out) {
  (void)self;
  Table *t = (Table *)(intptr_t)ptr;
  jstring src[3] = { in, ctx, out };
  int rc = t ? 0 : 1;
  for (int i = 0; t && rc != 2 && i < 3; i++) {
    free_list(env, t, i);
    const char *c = src[i] ? (*env)->GetStringUTFChars(env, src[i], NULL) : NULL;
    char *copy = c ? malloc(strlen(c) + 1) : NULL, *p = copy;
    if (copy) strcpy(copy, c);
    if (c) (*env)->ReleaseStringUTFChars(env, src[i], c);
    size_t items = 1;
    for (char *q = copy; q && *q; q++) items += *q == ',';
    t->re[i] = copy ? malloc(sizeof(jstring) * items) : NULL;
    for (char *comma; t->re[i] && p && rc != 2; p = comma) {
      if ((comma = strchr(p, ','))) *comma++ = '\0';
      if (!*p) continue;
      jstring s = (*env)->NewStringUTF(env, p);
      if (!s) { rc = 2; break; }
      t->re[i][t->nre[i]++] = (*env)->NewGlobalRef(env, s);
      (*env)->DeleteLocalRef(env, s);
    }
    free(copy);
    if ((*env)->ExceptionCheck(env)) rc = 2;
  }
  return rc;
}

/* Status 1 if an avoidlist blocks the conversation; else 0 with the first matching rule's replies
 * (output-avoidlisted ones left out, at most max, scores 1.0, 0.9, ...), or 2 with an empty array. */
JNI(jobject, predictHobbesJNI)(JNIEnv *env, jobject self, jlong ptr, jobject conv, jint max) {
  (void)self;
  Table *t = (Table *)(intptr_t)ptr;
  if (!t || !conv || (*env)->PushLocalFrame(env, MAX_REPLIES + 16) < 0) return NULL;
  jobject result = NULL;  /* every local ref below is freed by PopLocalFrame */
  jstring kept[MAX_REPLIES];
  int count = 0;
  jclass list = (*env)->FindClass(env, "java/util/List");
  jclass elem = list ? (*env)->FindClass(env, API "ReplyContextElementNative") : NULL;
  jclass res = elem ? (*env)->FindClass(env, API "SmartReplyResultNative") : NULL;
  jclass rep = res ? (*env)->FindClass(env, API "SmartReplyNative") : NULL;
  jmethodID size, get, get_text, res_init, rep_init;
  if (!rep || !(size = (*env)->GetMethodID(env, list, "size", "()I")) ||
      !(get = (*env)->GetMethodID(env, list, "get", "(I)Ljava/lang/Object;")) ||
      !(get_text = (*env)->GetMethodID(env, elem, "getText", "()Ljava/lang/String;")) ||
      !(res_init = (*env)->GetMethodID(env, res, "<init>", "(I[L" API "SmartReplyNative;)V")) ||
      !(rep_init = (*env)->GetMethodID(env, rep, "<init>", "(Ljava/lang/String;F)V")))
    goto done;
  jint n = (*env)->CallIntMethod(env, conv, size);
  jstring input = !(*env)->ExceptionCheck(env) && n > 0 ? list_text(env, conv, n - 1, get, get_text) : NULL;
  int blocked = (*env)->ExceptionCheck(env) ? -1 : any_match(env, t, 0, input);  /* newest text */
  for (jint i = 0; !blocked && i < n - 1; i++) {  /* earlier texts against the context list */
    jstring s = list_text(env, conv, i, get, get_text);
    blocked = (*env)->ExceptionCheck(env) ? -1 : any_match(env, t, 1, s);
    if (s) (*env)->DeleteLocalRef(env, s);
  }
  if (blocked) {
    if (blocked > 0) result = (*env)->NewObject(env, res, res_init, 1, NULL);
    goto done;
  }
  const char *c = input ? (*env)->GetStringUTFChars(env, input, NULL) : NULL;
  const Rule *rule = NULL;
  for (int k = 0; c && !rule && k < t->nrules; k++) if (contains(c, t->rules[k].trigger)) rule = &t->rules[k];
  if (c) (*env)->ReleaseStringUTFChars(env, input, c);
  for (int k = 0; rule && k < rule->nreplies && count < max && count < MAX_REPLIES; k++) {
    jstring s = (*env)->NewStringUTF(env, rule->replies[k]);
    int bad = s ? any_match(env, t, 2, s) : -1;
    if (bad < 0) goto done;
    if (bad) (*env)->DeleteLocalRef(env, s); else kept[count++] = s;
  }
  jobjectArray arr = (*env)->ExceptionCheck(env) ? NULL : (*env)->NewObjectArray(env, count, rep, NULL);
  for (int j = 0; arr && j < count; j++) {
    jobject r = (*env)->NewObject(env, rep, rep_init, kept[j], (jfloat)(1.0 - 0.1 * j));
    if (!r) goto done;
    (*env)->SetObjectArrayElement(env, arr, j, r);
    (*env)->DeleteLocalRef(env, r);
  }
  if (arr) result = (*env)->NewObject(env, res, res_init, count ? 0 : 2, arr);
done:
  return (*env)->PopLocalFrame(env, result);
}
