-- Makes assets/databases/english_grammer.db, the bundled database that DatabaseAccess reads
-- through DatabaseOpenHelper (version 3). The build runs it with sqlite3.
PRAGMA user_version = 3;

CREATE TABLE tense_intro (tense_type TEXT, tense_subtype TEXT, title TEXT, intro TEXT);
INSERT INTO tense_intro VALUES
('Present Tense', 'Present Tense', 'Present Tense', 'The present tense tells of what happens now, what happens again and again, and what is always true. Example: She works in a bank.'),
('Past Tense', 'Past Tense', 'Past Tense', 'The past tense tells of what happened before now. Example: She worked in a bank last year.'),
('Future Tense', 'Future Tense', 'Future Tense', 'The future tense tells of what will happen after now. Example: She will work in a bank next year.');

CREATE TABLE tense (type TEXT, subtype TEXT, singular TEXT, plural TEXT);
INSERT INTO tense VALUES
('Present Tense', 'Simple Present Tense', 'He writes a letter.', 'They write letters.'),
('Present Tense', 'Present Continuous Tense', 'He is writing a letter.', 'They are writing letters.'),
('Present Tense', 'Present Perfect Tense', 'He has written a letter.', 'They have written letters.'),
('Present Tense', 'Present Perfect Continuous Tense', 'He has been writing a letter since noon.', 'They have been writing letters since noon.'),
('Past Tense', 'Simple Past Tense', 'She cooked dinner.', 'We cooked dinner.'),
('Past Tense', 'Past Continuous Tense', 'She was cooking dinner.', 'We were cooking dinner.'),
('Past Tense', 'Past Perfect Tense', 'She had cooked dinner before he came.', 'We had cooked dinner before they came.'),
('Past Tense', 'Past Perfect Countinuous Tense', 'She had been cooking for an hour.', 'We had been cooking for an hour.'),
('Future Tense', 'Simple Future Tense', 'It will rain tomorrow.', 'The clouds will bring rain tomorrow.'),
('Future Tense', 'Future Continuous Tense', 'I will be travelling at noon.', 'We will be travelling at noon.'),
('Future Tense', 'Future Perfect Tense', 'I will have finished the book by Monday.', 'We will have finished the books by Monday.'),
('Future Tense', 'Future Perfect Continuous Tense', 'I will have been working here for a year in May.', 'We will have been working here for a year in May.');

CREATE TABLE tense_favourite (tense_type TEXT, sentence_type TEXT, singular TEXT, plural TEXT);

CREATE TABLE verbs (type TEXT, data TEXT);
INSERT INTO verbs VALUES
('Auxiliary Verbs', '<b>Modal auxiliaries</b> help the main verb: can, could, may, might, shall, should, will, would, must.<br/>Example: You <i>must</i> wear a helmet.'),
('Defective Verbs', '<b>Defective verbs</b> lack some forms: they have no infinitive and no -ing form.<br/>Example: <i>must</i>, <i>ought</i>.'),
('Modals and their meanings', '<b>can</b>: ability. <b>may</b>: permission. <b>must</b>: duty. <b>should</b>: advice.'),
('Infinitive', '<b>The infinitive</b> is the base form of a verb, often with "to".<br/>Example: I want <i>to learn</i>.'),
('Participle', '<b>A participle</b> is a verb form used as an adjective.<br/>Example: a <i>broken</i> cup, a <i>running</i> tap.'),
('Gerund', '<b>A gerund</b> is an -ing form used as a noun.<br/>Example: <i>Swimming</i> is good exercise.'),
('Sequence of tense', '<b>Sequence of tense</b>: a past tense in the main clause is followed by a past tense in the clause after it.<br/>Example: He said that he <i>was</i> tired.'),
('Question Tag', '<b>A question tag</b> is a short question at the end of a sentence.<br/>Example: You are coming, <i>aren''t you</i>?');

CREATE TABLE email (type TEXT, data TEXT);
INSERT INTO email VALUES
('Header', '<b>Subject line</b>: say in a few words what the email is about.<br/><b>Greeting</b>: "Dear Ms. Rao," or "Hello team,".'),
('Body of Email', 'Keep it short. Put the main point first, one idea in each paragraph, and end with what you need from the reader.'),
('Some more general tips', 'Read the email again before sending. Reply within a day. Do not write in capital letters.');

CREATE TABLE voice (type TEXT, subtype TEXT, active TEXT, passive TEXT);
INSERT INTO voice VALUES
('Present', 'Simple Present', 'She writes a letter.', 'A letter is written by her.'),
('Present', 'Present Continuous', 'She is writing a letter.', 'A letter is being written by her.'),
('Present', 'Present Perfect', 'She has written a letter.', 'A letter has been written by her.'),
('Past', 'Simple Past', 'She wrote a letter.', 'A letter was written by her.'),
('Past', 'Past Continuous', 'She was writing a letter.', 'A letter was being written by her.'),
('Past', 'Past Perfect', 'She had written a letter.', 'A letter had been written by her.'),
('Future', 'Simple Future', 'She will write a letter.', 'A letter will be written by her.'),
('Future', 'Future Perfect', 'She will have written a letter.', 'A letter will have been written by her.');

CREATE TABLE speech (type TEXT, direct TEXT, indirect TEXT);
INSERT INTO speech VALUES
('Statements', 'He said, "I am busy."', 'He said that he was busy.'),
('Statements', 'She said, "I like tea."', 'She said that she liked tea.'),
('Interrogative Sentences', 'He asked me, "Where do you live?"', 'He asked me where I lived.'),
('Interrogative Sentences', 'She said to him, "Are you ready?"', 'She asked him whether he was ready.'),
('Imperative Sentences', 'The teacher said, "Open your books."', 'The teacher told us to open our books.'),
('Exclamatory Sentences', 'He said, "What a fine day!"', 'He exclaimed that it was a very fine day.');

CREATE TABLE conversations (type TEXT, text TEXT);
INSERT INTO conversations VALUES
('address', 'A: Could you tell me your address, please?'),
('address', 'B: Sure. I live at 12 Lake Road, near the post office.'),
('bank', 'A: I would like to open a savings account.'),
('bank', 'B: Certainly. Please fill in this form and show me an identity card.'),
('bus_stop', 'A: Does the number 5 bus stop here?'),
('bus_stop', 'B: Yes, it comes every ten minutes.'),
('health', 'A: You look pale. Are you feeling well?'),
('health', 'B: I have a headache. I think I should see a doctor.'),
('hotel', 'A: I have a booking under the name Mehta.'),
('hotel', 'B: Welcome. Your room is on the third floor.'),
('telephonic', 'A: Hello, may I speak to Mr. Iyer?'),
('telephonic', 'B: He is in a meeting. May I take a message?'),
('time', 'A: Excuse me, what time is it?'),
('time', 'B: It is a quarter past four.'),
('weather', 'A: What is the weather like today?'),
('weather', 'B: It is cloudy, and it may rain in the evening.');

CREATE TABLE spelling (id INTEGER PRIMARY KEY, word TEXT, level INTEGER);
INSERT INTO spelling (word, level) VALUES
('pencil', 0), ('teacher', 0), ('library', 0),
('bread', 1), ('cheese', 1), ('noodles', 1),
('coffee', 2), ('juice', 2), ('lemonade', 2),
('tennis', 3), ('cricket', 3), ('football', 3),
('rain', 4), ('thunder', 4), ('sunshine', 4),
('doctor', 5), ('engineer', 5), ('lawyer', 5),
('pepper', 6), ('ginger', 6), ('turmeric', 6),
('lobby', 7), ('reception', 7), ('room key', 7),
('candle', 8), ('reindeer', 8), ('snowman', 8),
('nurse', 9), ('ward', 9), ('medicine', 9),
('resume', 10), ('salary', 10), ('manager', 10),
('agenda', 11), ('minutes', 11), ('deadline', 11),
('ticket', 12), ('luggage', 12), ('boarding', 12),
('logo', 13), ('label', 13), ('trademark', 13);

CREATE TABLE Idioms (id INTEGER PRIMARY KEY, idiom TEXT, meaning TEXT);
INSERT INTO Idioms (idiom, meaning) VALUES
('Break the ice', 'To start a friendly talk with people you do not know'),
('A piece of cake', 'Something very easy to do'),
('Hit the books', 'To study hard');

CREATE TABLE Phrases (id INTEGER PRIMARY KEY, phrase TEXT, meaning TEXT);
INSERT INTO Phrases (phrase, meaning) VALUES
('By and large', 'On the whole; in general'),
('In the long run', 'After a long time'),
('Over the moon', 'Very happy');
